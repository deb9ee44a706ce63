package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import testsupport.Backend;

/** The file loader fetches a served file (as Read_Book_In_Pdf runs it) and the PDF view reads it. */
@RunWith(RobolectricTestRunner.class)
public class PdfLoadingTest {
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> reports = new ArrayList<>();

    private Object load(String url) throws Exception {
        Object[] outcome = new Object[1];
        hf.b_2 loader = new hf.b_2(app);
        loader.b = new lf.a_2(url, "file_loader", 2, 1, null, "", true, false, false, new if_.a_2<File>() {
            public void onLoad(lf.a_2 request, kf.b_2<File> response) {
                outcome[0] = response.a;
            }

            public void onError(lf.a_2 request, Throwable t) {
                outcome[0] = t;
            }
        }, "");
        List<if_.a_2> listeners = new ArrayList<>();
        listeners.add(loader.b.k);
        hf.b_2.d.put(loader.b, listeners);
        loader.c();
        hf.b_2.c.add(loader.b);
        new hf.a_2(loader).executeOnExecutor(Executors.newSingleThreadExecutor());
        Backend.idleUntil(() -> outcome[0] != null);
        return outcome[0];
    }

    private void show(File file) {
        PDFView.b_2 configurator = new PDFView(app, null).new b_2(new u6.a_2(file), null);
        configurator.d = pages -> reports.add(pages);
        configurator.f = (page, t) -> reports.add(t);
        configurator.a();
    }

    @Test
    public void loadsAServedPdfAndCountsItsPages() throws Exception {
        backend.put("storage/pdf_books/two.pdf", Files.readAllBytes(Paths.get("stubs/data/storage/pdf_books/sample.pdf")));
        File file = (File) load("https://library.example/storage/pdf_books/two.pdf");
        assertEquals(new File(app.getCacheDir(), "file_loader/two.pdf"), file);
        show(file);
        assertEquals(List.of(2), reports);
    }

    @Test
    public void reportsAMissingFileAndAFileThatIsNoPdf() throws Exception {
        assertTrue(load("https://library.example/storage/pdf_books/none.pdf") instanceof java.io.IOException);
        backend.put("storage/pdf_books/text.pdf", "just text");
        show((File) load("https://library.example/storage/pdf_books/text.pdf"));
        assertTrue(reports.get(0) instanceof java.io.IOException);
    }
}
