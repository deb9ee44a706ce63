package lf;

/**
 * Stands for the file loader's request (not served): the URL to fetch, the folder (in the app's
 * cache folder) to fetch it into and the listener k. The other settings the code passes don't
 * change what this loader does: it always fetches the file afresh.
 */
public class a_2 {
    public final String url;
    public final String dirName;
    public if_.a_2 k;

    public a_2(String url, String dirName, int i1, int i2, Object o1, String s1,
               boolean b1, boolean b2, boolean b3, if_.a_2 listener, String s2) {
        this.url = url;
        this.dirName = dirName;
        this.k = listener;
    }
}
