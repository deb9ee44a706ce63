/*
 * Robolectric tests for the audio book and podcast lists on MainActivity and Download_Activity.
 * Each test puts a JSON body in the Backend rule under the path a screen loads, either from a file
 * under stubs/data or given inline. It then builds the screen and waits with Backend.idleUntil
 * until the list fills. tapSecond binds two rows by hand, checks their titles and clicks the
 * second. It then checks that Book_Detail_Activity starts with that item and that
 * SharedPrefManager saved its name and audio file. The last two tests cover empty answers and a
 * screen destroyed before its queued requests run.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.article.AudiobookFragment;
import app.article.PodcastFragment;
import app.inspire.ui.AudioBookFragment;
import testsupport.Backend;

/** The audio book and podcast lists show the backend's items; a tap keeps the item and opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class AudioListsTest {
    /**
     * A JUnit rule, so it is set up before and torn down after each test.
     */
    @Rule
    public Backend backend = new Backend();

    private void serve(String path) throws Exception {
        // The file is read relative to the working directory, from stubs/data, and put in the
        // backend under the same relative path.
        backend.put(path, Files.readAllBytes(Paths.get("stubs/data", path)));
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Only the activity's own support fragments are searched, not nested ones; if none
        // matches, the test fails with an AssertionError.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** Waits for two rows, checks their titles, taps the second and returns the intent it starts. */
    private static Intent tapSecond(Activity activity, RecyclerView list, String first, String second) throws Exception {
        // Waits until the answer has arrived and the adapter holds exactly two items.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[2];
        for (int i = 0; i < 2; i++) {
            // Rows are created and bound straight from the adapter instead of being read from the
            // laid-out list, so both exist however tall the screen is.
            rows[i] = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(rows[i], i);
        }
        assertEquals(first, ((TextView) rows[0].itemView.findViewById(R.id.book_title)).getText().toString());
        assertEquals(second, ((TextView) rows[1].itemView.findViewById(R.id.book_title)).getText().toString());
        // The click must both start the detail screen and store the item in SharedPrefManager;
        // both are checked below.
        rows[1].itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Book_Detail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second, detail.getStringExtra("audio_name"));
        assertEquals(second, SharedPrefManager.getInstance(activity).getaudio_name_status());
        // For the second item of each served list, the stored audio file is expected to be
        // sample.mp3.
        assertEquals("sample.mp3", SharedPrefManager.getInstance(activity).getaudio_File_status());
        return detail;
    }

    @Test
    public void audioBookTabOfTheLauncherListsTheServedBooks() throws Exception {
        serve("api/audiobooks.json");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.home_container)).setCurrentItem(2);
        // The home ViewPager is moved to page 2 first, so that AudioBookFragment is among the
        // activity's fragments when fragment() looks for it.
        AudioBookFragment books = fragment(activity, AudioBookFragment.class);
        Intent detail = tapSecond(activity, books.recyclerView, "Believe", "Focus");
        assertEquals("focus.png", detail.getStringExtra("audio_book_img"));
        // Once the list is filled, the progress bar must be hidden.
        assertEquals(View.GONE, books.progressBar.getVisibility());
    }

    @Test
    public void downloadTabsListTheServedBooksAndPodcasts() throws Exception {
        serve("api/audiobooks.json");
        serve("api/audiobooks/podcast.json");
        // Download_Activity holds both AudiobookFragment and PodcastFragment at once, each loading
        // its own path, so both lists can be checked without switching tabs.
        Download_Activity activity = Robolectric.buildActivity(Download_Activity.class).setup().get();
        tapSecond(activity, fragment(activity, AudiobookFragment.class).recyclerView, "Believe", "Focus");
        tapSecond(activity, fragment(activity, PodcastFragment.class).recyclerView, "Weekly Talk 1", "Weekly Talk 2");
    }

    @Test
    public void emptyListsShowTheAnimation() throws Exception {
        // put returns the Backend, so the two empty answers can be chained.
        backend.put("api/audiobooks.json", "[]").put("api/audiobooks/podcast.json", "[]");
        Download_Activity activity = Robolectric.buildActivity(Download_Activity.class).setup().get();
        AudiobookFragment books = fragment(activity, AudiobookFragment.class);
        PodcastFragment podcasts = fragment(activity, PodcastFragment.class);
        // Waits until both fragments show their animation; only then are both lists checked as
        // hidden.
        Backend.idleUntil(() -> books.animationView.getVisibility() == View.VISIBLE
                && podcasts.animationView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, books.recyclerView.getVisibility());
        assertEquals(View.GONE, podcasts.recyclerView.getVisibility());
    }

    @Test
    public void listsLeftBeforeTheirRequestsStartStillQueueThemAndTellOfABadAnswer() throws Exception {
        serve("api/audiobooks.json");
        backend.put("api/audiobooks/podcast.json", "not a list");
        List<Runnable> waiting = new ArrayList<>();
        // AsyncTask work goes into waiting instead of running, so the activity can be paused,
        // stopped and destroyed before any request starts.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        ActivityController<Download_Activity> screen = Robolectric.buildActivity(Download_Activity.class).setup();
        screen.pause().stop().destroy();
        // Running the queued tasks after destroy shows the requests still go out. The podcast body
        // is not a JSON array, and it must end in a toast naming JSONException.
        waiting.forEach(Runnable::run);
        Backend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("JSONException"));
    }
}
