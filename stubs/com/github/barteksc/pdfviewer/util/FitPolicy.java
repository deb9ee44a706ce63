package com.github.barteksc.pdfviewer.util;

/** Stands for the barteksc PDF viewer's fit policy (not served). */
public enum FitPolicy {
    WIDTH
}
