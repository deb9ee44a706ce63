package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.pojo.LoadResult;
import com.krishna.fileloader.request.FileLoadRequest;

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
 * Stands for the file loader library (not served): fetches a request's URL into the folder named
 * by the request in the app's cache folder, then hands the file (or the error) to the request's
 * listeners on the main looper (through FileLoadTask).
 */
public class FileLoader {
    /** The listeners of each request not yet answered (guarded by listenerLock). */
    public static final Map<FileLoadRequest, List<FileRequestListener>> requestListeners = new HashMap<>();
    /** The requests being loaded (guarded by requestLock). */
    public static final Set<FileLoadRequest> runningRequests = new HashSet<>();
    /** The results of finished loads not yet handed on (guarded by requestLock). */
    public static final Map<FileLoadRequest, LoadResult> results = new HashMap<>();
    public static final Object requestLock = new Object();
    public static final Object listenerLock = new Object();

    public final Context context;
    /** The request this loader runs. */
    public FileLoadRequest request;

    public FileLoader(Context context) {
        this.context = context;
    }

    /** Makes the request's folder. */
    public void makeFolder() throws IOException {
        File dir = folder();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
    }

    /** Hands an error to the request's listeners. */
    public void deliverError(Exception error) {
        deliver(new LoadResult(null, error));
    }

    /** Hands a result to the request's listeners, once. */
    @SuppressWarnings("unchecked")
    public void deliver(LoadResult result) {
        List<FileRequestListener> listeners;
        synchronized (listenerLock) {
            listeners = requestListeners.remove(request);
        }
        synchronized (requestLock) {
            runningRequests.remove(request);
            results.remove(request);
        }
        if (listeners == null) {
            return;
        }
        for (FileRequestListener listener : listeners) {
            if (result.error != null) {
                listener.onError(request, result.error);
            } else {
                listener.onLoad(request, result.response);
            }
        }
    }

    /** Fetches the request's URL into its folder, under the URL's file name. */
    public LoadResult load() {
        try {
            URL url = new URL(request.url);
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
            return new LoadResult(new FileResponse<>(file), null);
        } catch (IOException error) {
            return new LoadResult(null, error);
        }
    }

    private File folder() {
        return new File(context.getCacheDir(), request.dirName);
    }
}
