package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the barteksc PDF viewer (a renderer, not served): a view that draws no pages. Loading
 * a file through its Configurator reports, through the listeners set on it, load complete with
 * the file's page count (its "/Type /Page" objects), or a page error when the file can't be read
 * or is no PDF.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads one document (password: none here): set the fields, then load(). */
    public class Configurator {
        public final FileSource source;
        public int defaultPage;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnPageChangeListener onPageChangeListener;
        public OnPageErrorListener onPageErrorListener;
        public DefaultScrollHandle scrollHandle;
        public FitPolicy pageFitPolicy;
        public boolean nightMode;
        /** Display flags and spacing of the pages; nothing is drawn here. */
        public boolean b, c, i, j, n, p;
        public int m;

        public Configurator(FileSource source, String password) {
            this.source = source;
        }

        /** Loads the document and reports to the listeners. */
        public void load() {
            int pages = 0;
            try {
                String text = new String(Files.readAllBytes(source.file.toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) {
                    throw new IOException("File is not a PDF: " + source.file.getName());
                }
                for (Matcher page = PAGE.matcher(text); page.find(); ) {
                    pages++;
                }
            } catch (IOException error) {
                if (onPageErrorListener != null) {
                    onPageErrorListener.onPageError(defaultPage, error);
                }
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(defaultPage, pages);
            }
        }
    }
}
