package hf;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands for the file loader library the code names only by these shortened names (not served):
 * fetches a request's URL into the folder named by the request in the app's cache folder, then
 * hands the file (or the error) to the request's listeners on the main looper (through hf.a_2).
 */
public class b_2 {
    /** The listeners of each request not yet answered (guarded by g). */
    public static final Map<lf.a_2, List<if_.a_2>> d = new HashMap<>();
    /** The requests being loaded (guarded by f). */
    public static final Set<lf.a_2> c = new HashSet<>();
    /** The results of finished loads not yet handed on (guarded by f). */
    public static final Map<lf.a_2, kf.a_2> e = new HashMap<>();
    public static final Object f = new Object();
    public static final Object g = new Object();

    public final Context context;
    /** The request this loader runs. */
    public lf.a_2 b;

    public b_2(Context context) {
        this.context = context;
    }

    /** Makes the request's folder. */
    public void c() throws IOException {
        File dir = folder();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
    }

    /** Hands an error to the request's listeners. */
    public void a(Exception error) {
        b(new kf.a_2(null, error));
    }

    /** Hands a result to the request's listeners, once. */
    @SuppressWarnings("unchecked")
    public void b(kf.a_2 result) {
        List<if_.a_2> listeners;
        synchronized (g) {
            listeners = d.remove(b);
        }
        synchronized (f) {
            c.remove(b);
            e.remove(b);
        }
        if (listeners == null) {
            return;
        }
        for (if_.a_2 listener : listeners) {
            if (result.error != null) {
                listener.onError(b, result.error);
            } else {
                listener.onLoad(b, result.response);
            }
        }
    }

    /** Fetches the request's URL into its folder, under the URL's file name. */
    public kf.a_2 load() {
        try {
            URL url = new URL(b.url);
            File file = new File(folder(), new File(url.getPath()).getName());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
            } finally {
                connection.disconnect();
            }
            return new kf.a_2(new kf.b_2<>(file), null);
        } catch (IOException error) {
            return new kf.a_2(null, error);
        }
    }

    private File folder() {
        return new File(context.getCacheDir(), b.dirName);
    }
}
