/*
 * Checks the Topics and Legends screens using files read from stubs/data and served by the Backend
 * rule at the same paths. fromMenu serves the tips and books MainActivity loads plus the given
 * files, signs in, starts MainActivity, clicks a menu item and returns the intent it started,
 * which the tests build into the target screen. Each test waits with idleUntil for the network
 * result. It then checks the rows and what tapping one opens, or the Sorry dialog when nothing is
 * served.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.nio.file.Files;
import java.nio.file.Paths;

import app.article.ArticleListFragment;
import testsupport.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The topics with their articles and the legends with their videos, opened from the launcher's menu. */
@RunWith(RobolectricTestRunner.class)
public class TopicsAndLegendsTest {
    @Rule
    public Backend backend = new Backend();

    /** Serves the files of stubs/data given, opens the launcher and chooses the menu item. */
    private Intent fromMenu(int item, String... served) throws Exception {
        // MainActivity requests these two on start, so every test serves them, on top of the files
        // named by the caller.
        for (String path : new String[] {"api/tip.json", "api/book.json"}) {
            backend.put(path, Files.readAllBytes(Paths.get("stubs/data", path)));
        }
        for (String path : served) {
            backend.put(path, Files.readAllBytes(Paths.get("stubs/data", path)));
        }
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem selects the item by id, so the test does not depend on the order of menu
        // items.
        shadowOf(main).clickMenuItem(item);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void servedTopicsAreListedAndATapListsThatTopicsArticles() throws Exception {
        Topics_List_Activity topics = Robolectric.buildActivity(Topics_List_Activity.class,
                fromMenu(R.id.menu_topics, "api/topics.json", "api/article/Work.json")).setup().get();
        // The adapter is set only once the topics response has arrived.
        Backend.idleUntil(() -> topics.recyclerView.getAdapter() != null);
        RecyclerView rows = topics.recyclerView;
        // Laying the list out at 1000 by 4000 creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // Position 1 is the second topic served, expected to be Work.
        View work = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Work", text(work, R.id.topics_title));
        // The date text carries a Published Date prefix followed by two spaces.
        assertEquals("Published Date  2024-03-05", text(work, R.id.topic_date_textview));

        work.performClick();
        Topic_Activity screen = Robolectric.buildActivity(Topic_Activity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
        // The tapped topic's name becomes the action bar title of Topic_Activity.
        assertEquals("Work", screen.getSupportActionBar().getTitle().toString());
        ArticleListFragment list = (ArticleListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.topic_fragment_container);
        // The fragment loads Work's articles from api/article/Work.json, served above, and one
        // article is expected.
        Backend.idleUntil(() -> list.articles.size() == 1);
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 4000);
        assertEquals("One task at a time", text(list.recyclerView.findViewHolderForAdapterPosition(0).itemView, R.id.article_title));
    }

    @Test
    public void servedLegendsAreShownAndACardOpensItsVideo() throws Exception {
        Legends_Activity legends = Robolectric.buildActivity(Legends_Activity.class,
                fromMenu(R.id.menu_legends, "api/legends.json")).setup().get();
        Backend.idleUntil(() -> legends.listView.getAdapter() != null);
        assertEquals(2, legends.listView.getAdapter().getCount());
        // getView with a null convertView inflates a fresh card for the second legend, with no
        // layout of the list needed.
        View card = legends.listView.getAdapter().getView(1, null, legends.listView);
        assertEquals("Haile Gebrselassie", text(card, R.id.video_title));

        // The click goes to funny_card_box inside the card, which starts Video_Display with the
        // video URL as an extra.
        card.findViewById(R.id.funny_card_box).performClick();
        Intent tapped = shadowOf(legends).getNextStartedActivity();
        assertEquals("https://content-host.example/storage/legends/haile.mp4", tapped.getStringExtra("video_url"));
        Video_Display video = Robolectric.buildActivity(Video_Display.class, tapped).setup().get();
        // Video_Display shows the title and description carried by the tapped intent.
        assertEquals("Haile Gebrselassie", video.video_title.getText().toString());
        assertEquals("Set 27 world records in distance running.", video.video_desc.getText().toString());
    }

    @Test
    public void failingTopicsRequestShowsSorryAndLeadsToMainActivity() throws Exception {
        // Nothing is put on the backend and fromMenu is not used, so the topics request fails and
        // the Sorry dialog is shown.
        Topics_List_Activity topics = Robolectric.buildActivity(Topics_List_Activity.class).setup().get();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sorry !!", ((TextView) dialog.findViewById(R.id.textView13)).getText().toString());
        dialog.findViewById(R.id.thankyou_dialog_ok_btn).performClick();
        // The dialog's button finishes the list and starts MainActivity.
        assertTrue(topics.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
    }
}
