package kf;

import java.io.File;

/** Stands for the file loader's outcome of one fetch (not served): the response, or the error. */
public class a_2 {
    public final b_2<File> response;
    public final Throwable error;

    public a_2(b_2<File> response, Throwable error) {
        this.response = response;
        this.error = error;
    }
}
