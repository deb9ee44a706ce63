package v6;

/** Stands for the barteksc PDF viewer's fit policy (not served). */
public enum a_2 {
    WIDTH
}
