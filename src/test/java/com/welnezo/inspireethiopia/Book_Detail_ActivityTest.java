/*
 * Robolectric tests that store a subscription date in SharedPrefManager, start
 * Book_Detail_Activity through its full lifecycle and check which of the download_audio and
 * download_book buttons it shows. A date equal to today's shows the audio button and hides the
 * book button. A date from a day earlier swaps them and labels the book button with the monthly
 * subscription string. Two tests also store an audio title: with a matching .mp3 in the files
 * folder a click starts the player, and without one the click ends in a "Download failed" toast.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The subscription check (check_expired_date) and the downloaded file, as the detail screen finds them on start. */
@RunWith(RobolectricTestRunner.class)
public class Book_Detail_ActivityTest {
    /**
     * JUnit applies this rule around each test method; its static idleUntil helper is what waits
     * for the download dialog below.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The date is written before the activity is built because the screen reads it during setup(),
     * which runs create, start and resume. Locale.US keeps the yyyy-MM-dd digits the same whatever
     * the default locale is.
     */
    private static Book_Detail_Activity openWithSavedDate(Date saved) {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication())
                .Check_user_subscribed_date(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(saved));
        return Robolectric.buildActivity(Book_Detail_Activity.class).setup().get();
    }

    @Test
    public void dateSavedTodayCountsAsSubscribed() {
        Book_Detail_Activity activity = openWithSavedDate(new Date());
        assertEquals(View.VISIBLE, activity.download_audio.getVisibility());
        assertEquals(View.GONE, activity.download_book.getVisibility());
    }

    @Test
    public void dateSavedOnAnotherDayOffersTheSubscription() {
        // 24L * 60 * 60 * 1000 is 86,400,000 ms, one day back, so the formatted date differs from
        // today's; the L keeps the product in long arithmetic.
        Book_Detail_Activity activity = openWithSavedDate(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        assertEquals(View.GONE, activity.download_audio.getVisibility());
        assertEquals(View.VISIBLE, activity.download_book.getVisibility());
        assertEquals(activity.getString(R.string.Monthly_Subscription), activity.download_book.getText().toString());
    }

    @Test
    public void downloadedFilePlaysNowUnderItsTitle() throws Exception {
        // The stored title and an empty file named title plus ".mp3" in the files folder together
        // make the screen treat the audio as already downloaded.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).Save_Audio_To_be_Downloaded("Talk");
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Talk.mp3").createNewFile();
        Book_Detail_Activity activity = openWithSavedDate(new Date());
        assertEquals("Play Now", activity.download_audio.getText().toString());
        activity.download_audio.performClick();
        // Returns the intent that the click started; its extras carry the file name with ".mp3"
        // and the bare title.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(obreren.MainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Talk.mp3", player.getStringExtra("downloaded_audio"));
        assertEquals("Talk", player.getStringExtra("audioexe"));
    }

    @Test
    public void aFailedDownloadOpensNoPlayerAndOffersItAgain() throws Exception {
        // No Talk.mp3 is created here, so the click goes on to try a download.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).Save_Audio_To_be_Downloaded("Talk");
        Book_Detail_Activity activity = openWithSavedDate(new Date());
        activity.download_audio.performClick();
        // The progress dialog closing marks the end of the download attempt, so the checks after
        // it see the final state.
        Backend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after the failure, so the download can be tried again.
        assertTrue(activity.download_audio.isEnabled());
    }
}
