package com.github.barteksc.pdfviewer.listener;

/** Stands for the barteksc PDF viewer's page-change listener (not served). */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
