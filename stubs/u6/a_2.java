package u6;

import java.io.File;

/** Stands for the barteksc PDF viewer's file source (not served): the document's file. */
public class a_2 {
    public final File file;

    public a_2(File file) {
        this.file = file;
    }
}
