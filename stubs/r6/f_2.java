package r6;

/** Stands for the barteksc PDF viewer's page-change listener (not served). */
public interface f_2 {
    void onPageChanged(int page, int pageCount);
}
