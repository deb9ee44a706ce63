package com.krishna.fileloader.request;

import com.krishna.fileloader.listener.FileRequestListener;

/**
 * Stands for the file loader's request (not served): the URL to fetch, the folder (in the app's
 * cache folder) to fetch it into and the listener. The other settings the code passes don't
 * change what this loader does: it always fetches the file afresh.
 */
public class FileLoadRequest {
    public final String url;
    public final String dirName;
    public FileRequestListener listener;

    public FileLoadRequest(String url, String dirName, int i1, int i2, Object o1, String s1,
                           boolean b1, boolean b2, boolean b3, FileRequestListener listener, String s2) {
        this.url = url;
        this.dirName = dirName;
        this.listener = listener;
    }
}
