package com.krishna.fileloader.pojo;

import java.io.File;

/** Stands for the file loader's outcome of one fetch (not served): the response, or the error. */
public class LoadResult {
    public final FileResponse<File> response;
    public final Throwable error;

    public LoadResult(FileResponse<File> response, Throwable error) {
        this.response = response;
        this.error = error;
    }
}
