package r6;

/** Stands for the barteksc PDF viewer's load-complete listener (not served). */
public interface d_2 {
    void loadComplete(int nbPages);
}
