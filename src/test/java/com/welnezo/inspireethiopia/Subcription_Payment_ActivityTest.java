/*
 * Walks the book subscription flow through SharedPrefManager. openDetail saves the book's name and
 * file and opens Book_Detail_Activity with the extras it reads. subscribe taps the Monthly
 * Subscription button, builds the payment screen from the intent it started and presses pay.
 * Without PaidTelebirr.answerPaid the answer is unpaid, and reset must undo answerPaid. Once a
 * subscription is stored, the detail screen offers download_audio, which fetches the file from the
 * Backend rule and starts the player.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.welnezo.telebirr_payment.PaidTelebirr;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * A user who never paid is offered the subscription; telebirr's answer decides whether it is
 * stored; a subscribed user downloads the book and goes on to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class Subcription_Payment_ActivityTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Reads the same preferences the screens write, to check what a payment stored.
     */
    private final SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());

    /** The detail screen as Downloaded_audio_Adapter opens it for the book "Believe". */
    private Book_Detail_Activity openDetail() {
        prefs.Save_Audio_To_be_Downloaded("Believe");
        prefs.Save_Audio_File_To_be_Downloaded("sample.mp3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Book_Detail_Activity.class)
                .putExtra("audio_file", "sample.mp3").putExtra("audio_name", "Believe")
                .putExtra("audio_book_img", "believe.png").putExtra("audio_descr", "On belief.");
        return Robolectric.buildActivity(Book_Detail_Activity.class, intent).setup().get();
    }

    /** Follows the Monthly Subscription button of a user who never paid and pays with telebirr. */
    private Subcription_Payment_Activity subscribe() {
        Book_Detail_Activity detail = openDetail();
        // Before any payment, the download button is hidden and the book button offers the
        // subscription.
        assertEquals(View.GONE, detail.download_audio.getVisibility());
        assertEquals(detail.getString(R.string.Monthly_Subscription), detail.download_book.getText().toString());
        detail.download_book.performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        Subcription_Payment_Activity payment = Robolectric.buildActivity(Subcription_Payment_Activity.class, pay).setup().get();
        payment.pay_btn.performClick();
        // Idling delivers the payment answer before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return payment;
    }

    @Test
    public void unpaidAnswerStoresNothing() {
        Subcription_Payment_Activity payment = subscribe();
        assertFalse(payment.isFinishing());
        // An unpaid answer leaves the payment screen open and stores neither the flag nor the
        // date, so the detail screen still offers the subscription.
        assertNull(prefs.getCheck_user_subscribed());
        assertNull(prefs.getCheck_user_subscribed_date());
        assertEquals(View.VISIBLE, openDetail().download_book.getVisibility());
    }

    @Test
    public void paidAnswerStoresTodayAndTheDownloadOpensThePlayer() throws Exception {
        byte[] mp3 = "ID3 not really an mp3".getBytes();
        backend.put("storage/audio_books/sample.mp3", mp3);
        PaidTelebirr.answerPaid();
        // Calling reset in finally keeps a failed assertion from leaving later tests answered as
        // paid.
        try {
            assertTrue(subscribe().isFinishing());
        } finally {
            PaidTelebirr.reset();
        }
        assertEquals("yes", prefs.getCheck_user_subscribed());
        // The stored date is today in yyyy-MM-dd form, formatted here with the same pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), prefs.getCheck_user_subscribed_date());
        assertEquals("100", prefs.Get_subscription());

        Book_Detail_Activity detail = openDetail();
        assertEquals(View.VISIBLE, detail.download_audio.getVisibility());
        detail.download_audio.performClick();
        // The download runs in the background; peek leaves the intent queued, so
        // getNextStartedActivity below can still read it.
        Backend.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(obreren.MainActivity.class.getName(), player.getComponent().getClassName());
        // The file is saved under the book name plus .mp3, here Believe.mp3 in the app's files
        // directory, holding exactly the bytes the backend served.
        assertEquals("Believe.mp3", player.getStringExtra("downloaded_audio"));
        assertEquals("Believe", player.getStringExtra("audioexe"));
        assertArrayEquals(mp3, Files.readAllBytes(new File(detail.getFilesDir(), "Believe.mp3").toPath()));
    }
}
