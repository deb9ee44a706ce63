/*
 * Robolectric tests of the books flow. The launcher's BookFragment loads the served list, and a
 * tapped row opens Read_Book_In_Pdf with a file URL and a title. The reader downloads the PDF into
 * its cache and logs an analytics event, and its menu either restarts it in dark or light mode or
 * opens Book_Detail_to_Purchase, whose button opens a product link. The Backend rule serves
 * whatever bytes or JSON a test puts under a path. ShadowLog captures FirebaseAnalytics log lines,
 * which events() joins so tests can search them. Failure cases cover a missing file, a file that
 * is not a PDF, and a list request that fails after its activity is gone.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.inspire.ui.BookFragment;
import network.VolleySingleton;

import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The book list, the PDF reader and the purchase page, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    /**
     * The list test expects the app to prefix a served pdf_file name with this base; for example,
     * "steps.pdf" becomes PDF_BOOKS + "steps.pdf" in the reader's extra.
     */
    private static final String PDF_BOOKS = "https://library.example/storage/pdf_books/";

    @Rule
    public Backend backend = new Backend();

    /**
     * Joins every FirebaseAnalytics message with newlines, so tests can use contains() and pass
     * the whole log as the failure message.
     */
    private static String events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /**
     * Builds the same extras that a list tap sends, so reader tests can skip the list.
     */
    private static Intent reader(String file, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), Read_Book_In_Pdf.class)
                .putExtra("pdf_file", PDF_BOOKS + file).putExtra("pdf_title", title);
    }

    private Read_Book_In_Pdf open(Intent intent) {
        return Robolectric.buildActivity(Read_Book_In_Pdf.class, intent).setup().get();
    }

    /**
     * Serves the same sample PDF under any name; the path is resolved from the test's working
     * directory.
     */
    private void servePdf(String name) throws Exception {
        backend.put("storage/pdf_books/" + name, Files.readAllBytes(Paths.get("stubs/data/storage/pdf_books/sample.pdf")));
    }

    /** From the launcher's Books page, taps the second served book and opens the reader that the tap asks for. */
    private Read_Book_In_Pdf openServedBook() throws Exception {
        // The second book is the one tapped later; its pdf_file, title, description, cover and
        // Pulto_link value 81 reappear in the asserts.
        backend.put("api/book.json", "[{\"id\":\"7\",\"Book_Title\":\"Morning\",\"Book_Description\":\"Days\",\"Book_Reference\":\"r\","
                + "\"pdf_file\":\"morning.pdf\",\"cover_image\":\"m.png\",\"Pulto_link\":\"71\",\"created_at\":\"2024-02-10 09:30:00\"},"
                + "{\"id\":\"8\",\"Book_Title\":\"Small Steps\",\"Book_Description\":\"Little changes\",\"Book_Reference\":\"r\","
                + "\"pdf_file\":\"steps.pdf\",\"cover_image\":\"s.png\",\"Pulto_link\":\"81\",\"created_at\":\"2024-02-12 09:30:00\"}]");
        servePdf("steps.pdf");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BookFragment books = null;
        // Keeps the last BookFragment found; if there is none, books stays null and the idleUntil
        // lambda throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookFragment) books = (BookFragment) fragment;
        }
        // Copied into an effectively final local so the lambda below can capture it.
        BookFragment list = books;
        // Both served books being present and the progress bar being gone together mean the
        // request has finished and the list is filled.
        Backend.idleUntil(() -> list.books.size() == 2 && list.progressBar.getVisibility() == View.GONE);
        RecyclerView rows = list.recyclerView;
        // Measuring and laying out the list in a 1000 by 4000 box makes it create row views, so
        // findViewHolderForAdapterPosition(1) returns the second row instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1);
        assertEquals("Small Steps", ((TextView) second.itemView.findViewById(R.id.book_title)).getText().toString());
        assertEquals("Little changes", ((TextView) second.itemView.findViewById(R.id.book_descr)).getText().toString());

        // The row click starts the reader from the launcher, so the intent is taken from main's
        // shadow.
        second.itemView.performClick();
        Intent tapped = shadowOf(main).getNextStartedActivity();
        assertEquals(Read_Book_In_Pdf.class.getName(), tapped.getComponent().getClassName());
        assertEquals(PDF_BOOKS + "steps.pdf", tapped.getStringExtra("pdf_file"));
        assertEquals("Small Steps", tapped.getStringExtra("pdf_title"));

        return open(tapped);
    }

    @Test
    public void bookListTapOpensTheReaderWhichLoadsTheServedPdf() throws Exception {
        Read_Book_In_Pdf reader = openServedBook();
        assertEquals("Small Steps", reader.getSupportActionBar().getTitle().toString());
        // The progress dialog closing marks the end of the PDF download.
        Backend.idleUntil(() -> !reader.progressDialog.isShowing());
        // The download is saved in the cache folder under file_loader, named by the URL's last
        // segment.
        assertTrue(new File(reader.getCacheDir(), "file_loader/steps.pdf").isFile());
        assertTrue(events(), events().contains("Logging event: Books, params: Bundle[{BookName=Small Steps}]"));
    }

    @Test
    public void readerReportsAMissingFileAndAFileThatIsNoPdf() throws Exception {
        // Nothing is put under none.pdf, so the request fails and the reader shows the retry
        // toast.
        Read_Book_In_Pdf missing = open(reader("none.pdf", "Gone"));
        Backend.idleUntil(() -> !missing.progressDialog.isShowing());
        assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());

        // Text bytes served under a .pdf name: the app logs an Errors_On_Books event with the book
        // name and the reason, and never logs the Books event.
        backend.put("storage/pdf_books/text.pdf", "just text");
        Read_Book_In_Pdf text = open(reader("text.pdf", "Plain"));
        Backend.idleUntil(() -> events().contains("Errors_On_Books"));
        assertTrue(events(), events().contains("BookName=Plain"));
        assertTrue(events(), events().contains("File is not a PDF"));
        assertFalse(events(), events().contains("Logging event: Books,"));
    }

    @Test
    public void darkModeChoiceIsKeptAndTheBookReopensWithIt() throws Exception {
        servePdf("dark.pdf");
        // The loop runs twice: dark_light must save false and darkmode must save true. Each time,
        // the reader restarts itself with the same extras and finishes.
        for (int item : new int[] {R.id.dark_light, R.id.darkmode}) {
            Read_Book_In_Pdf reader = open(reader("dark.pdf", "Night"));
            shadowOf(reader).clickMenuItem(item);
            assertEquals(item == R.id.darkmode, SharedPrefManager.getInstance(reader).getDarkmode_status());
            Intent again = shadowOf(reader).getNextStartedActivity();
            assertEquals(Read_Book_In_Pdf.class.getName(), again.getComponent().getClassName());
            assertEquals(PDF_BOOKS + "dark.pdf", again.getStringExtra("pdf_file"));
            assertEquals("Night", again.getStringExtra("pdf_title"));
            assertTrue(reader.isFinishing());
        }
    }

    @Test
    public void theOpenBooksMenuLeadsToItsPurchasePageAndProductLink() throws Exception {
        // A real 4 by 4 PNG is served as the second book's cover so it decodes into book_imgview,
        // which the idleUntil below waits for.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.put("storage/cover_images/s.png", png.toByteArray());
        Read_Book_In_Pdf reader = openServedBook();
        shadowOf(reader).clickMenuItem(R.id.purchase_book);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(Book_Detail_to_Purchase.class.getName(), intent.getComponent().getClassName());
        Book_Detail_to_Purchase page = Robolectric.buildActivity(Book_Detail_to_Purchase.class, intent).setup().get();
        assertEquals("Little changes", page.Book_Description.getText().toString());
        Backend.idleUntil(() -> page.book_imgview.getDrawable() != null);

        page.Purchase_now.performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri link = view.getData();
        assertEquals("pulto.page.link", link.getHost());
        // The link parameter carries d=81, the tapped book's Pulto_link, inside a deep link on
        // that host.
        assertEquals("https://www.pulto.com?type=dp&&d=81", link.getQueryParameter("link"));
    }

    @Test
    public void aBookListLeftBeforeItsRequestFailsShowsNothing() throws Exception {
        // Stopping the server makes the book list request fail.
        backend.server.stop();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret");
        List<Runnable> waiting = new ArrayList<>();
        // Holds each AsyncTask in a list instead of running it, so the launcher can be paused,
        // stopped and destroyed before that work runs.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop().destroy();
        List<Request<?>> done = new ArrayList<>();
        // Records each finished request so the test knows when the failed /api/book request is
        // over.
        VolleySingleton.getInstance(main.get()).getRequestQueue().addRequestFinishedListener(done::add);
        // The held tasks run only now, after destroy.
        waiting.forEach(Runnable::run);
        Backend.idleUntil(() -> done.stream().anyMatch(request -> request.getUrl().endsWith("/api/book")));
        // A failure that arrives after the activity is destroyed must not show any dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
