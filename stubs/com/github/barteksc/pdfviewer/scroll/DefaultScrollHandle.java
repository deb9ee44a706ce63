package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/** Stands for the barteksc PDF viewer's default scroll handle (not served); nothing is drawn. */
public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
