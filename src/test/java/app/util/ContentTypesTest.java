/*
 * Robolectric tests for ContentTypes. A Config saved through ConfigStore reads back with each
 * field intact, and an unparsable stored string reads as null. The charset is taken from a
 * connection's Content-Type header, or falls back to UTF-8. The corrupt-config test writes
 * straight to the "config" key of the default shared preferences, which loadConfig then reads.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.folioreader.Config;

import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentTypesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedConfigLoadsBack() throws Exception {
        // Checked first so that the round trip below proves the save wrote the value, instead of
        // finding one left over in preferences; Robolectric resets application state between
        // tests.
        assertNull(ContentTypes.INSTANCE.getConfig(context));
        // The JSON keys are the ones Config(JSONObject) reads. Both direction values are given by
        // name and must come back as the matching Config.AllowedDirection and Config.Direction
        // constants.
        JSONObject json = new JSONObject().put("font", "Lora").put("font_size", 3).put("is_night_mode", true)
                .put("theme_color_int", 0xff336699).put("is_tts", false)
                .put("allowed_direction", "ONLY_VERTICAL").put("direction", "HORIZONTAL");
        ContentTypes.ConfigStore.INSTANCE.saveConfig(context, new Config(json));
        Config loaded = ContentTypes.INSTANCE.getConfig(context);
        assertEquals("Lora", loaded.getFont());
        assertEquals(3, loaded.getFontSize());
        assertTrue(loaded.isNightMode());
        assertEquals(0xff336699, loaded.getThemeColor());
        assertEquals(false, loaded.isTts());
        assertEquals(Config.AllowedDirection.ONLY_VERTICAL, loaded.getAllowedDirection());
        assertEquals(Config.Direction.HORIZONTAL, loaded.getDirection());
    }

    @Test
    public void corruptConfigReadsAsNone() {
        // commit() writes synchronously, so the value is in place before loadConfig reads it.
        // "{font:" is cut-off JSON, and the store must answer null for it rather than throw.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("config", "{font:").commit();
        assertNull(ContentTypes.ConfigStore.INSTANCE.loadConfig(context));
    }

    @Test
    public void charsetFromContentTypeOrUtf8() throws Exception {
        // The parameter name matches without regard to case ("CharSet"). A header with no charset
        // and one with an empty charset value both give UTF-8.
        assertEquals("ISO-8859-1", ContentTypes.INSTANCE.getCharset(connection("text/html; CharSet=ISO-8859-1")));
        assertEquals("UTF-8", ContentTypes.INSTANCE.getCharset(connection("text/html")));
        assertEquals("UTF-8", ContentTypes.INSTANCE.getCharset(connection("text/html; charset=")));
    }

    /**
     * An anonymous URLConnection that opens nothing: connect() is empty and getContentType()
     * returns the given header, so getCharset sees only that string.
     */
    private static URLConnection connection(String contentType) throws Exception {
        return new URLConnection(new URL("https://content.example/page")) {
            @Override public void connect() { }
            @Override public String getContentType() { return contentType; }
        };
    }
}
