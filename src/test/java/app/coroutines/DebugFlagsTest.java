/*
 * Checks how DebugFlags derives its DEBUG and RECOVER_STACKTRACES constants from two system
 * properties. The constants are fixed when the class initializes, so each case sets the
 * properties, loads the class afresh in a new class loader and then clears them. Clearing them
 * again after each test keeps one case's settings out of the next.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.After;
import org.junit.Test;

public class DebugFlagsTest {
    @After
    public void clearProperties() {
        System.clearProperty(DebugFlags.DEBUG_PROPERTY_NAME);
        System.clearProperty(DebugFlags.RECOVER_PROPERTY_NAME);
    }

    // Loads DebugFlags afresh, so its flags are read from the properties as they are now.
    private static String flags(String debug, String recover) throws Exception {
        if (debug != null) System.setProperty(DebugFlags.DEBUG_PROPERTY_NAME, debug);
        if (recover != null) System.setProperty(DebugFlags.RECOVER_PROPERTY_NAME, recover);
        // The new loader sees only the code source of DebugFlags and that of the Kotlin runtime,
        // so the class is defined anew instead of reusing the already-initialized one.
        URL[] urls = {DebugFlags.class.getProtectionDomain().getCodeSource().getLocation(),
                kotlin.Unit.class.getProtectionDomain().getCodeSource().getLocation()};
        // With the platform loader as parent, lookups never reach the application loader, which
        // would hand back the class already loaded.
        try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
            // Passing true initializes the class now, so a bad property value surfaces here as
            // ExceptionInInitializerError.
            Class<?> c = Class.forName(DebugFlags.class.getName(), true, loader);
            return c.getField("DEBUG").get(null) + "/" + c.getField("RECOVER_STACKTRACES").get(null);
        } finally {
            System.clearProperty(DebugFlags.DEBUG_PROPERTY_NAME);
            System.clearProperty(DebugFlags.RECOVER_PROPERTY_NAME);
        }
    }

    @Test
    public void flagsFollowSystemProperties() throws Exception {
        // Debug unset or auto gives false, and recover then stays false even when it is set to
        // true.
        assertEquals("false/false", flags(null, null));
        assertEquals("false/false", flags("auto", "true"));
        // An empty debug value counts as on, and recover follows it unless set otherwise, as the
        // on/no case shows.
        assertEquals("true/true", flags("", null));
        assertEquals("true/false", flags("on", "no"));
    }

    @Test
    public void unknownDebugValueFailsInitialization() throws Exception {
        try {
            flags("yes", null);
            fail();
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            // The message names the property and the rejected value.
            assertEquals("System property 'kotlinx.coroutines.debug' has unrecognized value 'yes'", e.getCause().getMessage());
        }
    }
}
