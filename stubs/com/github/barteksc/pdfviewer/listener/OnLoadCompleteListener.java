package com.github.barteksc.pdfviewer.listener;

/** Stands for the barteksc PDF viewer's load-complete listener (not served). */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
