package r6;

/** Stands for the barteksc PDF viewer's page-error listener (not served). */
public interface g_2 {
    void onPageError(int page, Throwable t);
}
