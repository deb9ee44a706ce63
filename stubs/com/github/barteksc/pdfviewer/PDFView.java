package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the barteksc PDF viewer (a renderer, not served): a view that draws no pages. Loading
 * a file through its configurator b_2 reports, through the listeners set on it, load complete with
 * the file's page count (its "/Type /Page" objects), or a page error when the file can't be read
 * or is no PDF.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads one document (password: none here): set the fields, then a(). */
    public class b_2 {
        public final u6.a_2 source;
        /** The page shown first. */
        public int h;
        public r6.d_2 d;
        public r6.f_2 e;
        public r6.g_2 f;
        public t6.a_2 k;
        public v6.a_2 o;
        /** Night mode. */
        public boolean q;
        /** Display flags and spacing of the pages; nothing is drawn here. */
        public boolean b, c, i, j, n, p;
        public int m;

        public b_2(u6.a_2 source, String password) {
            this.source = source;
        }

        /** Loads the document and reports to the listeners. */
        public void a() {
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
                if (f != null) {
                    f.onPageError(h, error);
                }
                return;
            }
            if (d != null) {
                d.loadComplete(pages);
            }
            if (e != null) {
                e.onPageChanged(h, pages);
            }
        }
    }
}
