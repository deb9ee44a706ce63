package com.github.barteksc.pdfviewer.listener;

/** Stands for the barteksc PDF viewer's page-error listener (not served). */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
