package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import backend.BackendServer;

/**
 * A JUnit rule that runs the backend stand-in (backend.BackendServer, https://*.example on this
 * machine) for each test: on a new temporary data folder filled with put(...), or on a given
 * folder (e.g. new File("stubs/data")).
 */
public class Backend extends ExternalResource {
    public File data;
    public BackendServer server;
    private final boolean temporary;

    public Backend() {
        this(null);
    }

    public Backend(File data) {
        this.data = data;
        this.temporary = data == null;
    }

    @Override
    protected void before() throws Throwable {
        if (temporary) {
            data = Files.createTempDirectory("backend").toFile();
        }
        server = BackendServer.start(data);
    }

    @Override
    protected void after() {
        server.stop();
        if (temporary) {
            delete(data);
        }
    }

    /** Writes the data file at path (e.g. "api/faq.json"). */
    public Backend put(String path, byte[] bytes) throws IOException {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return this;
    }

    public Backend put(String path, String text) throws IOException {
        return put(path, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs what reaches the main looper (Volley's answers...) until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
