package com.krishna.fileloader.pojo;

/** Stands for the file loader's response (not served): its body is the loaded file. */
public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
