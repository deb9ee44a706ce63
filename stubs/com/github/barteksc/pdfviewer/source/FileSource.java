package com.github.barteksc.pdfviewer.source;

import java.io.File;

/** Stands for the barteksc PDF viewer's file source (not served): the document's file. */
public class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
