package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The subscription check (check_expired_date) as the detail screen runs it on start. */
@RunWith(RobolectricTestRunner.class)
public class Book_Detail_ActivityTest {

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
        Book_Detail_Activity activity = openWithSavedDate(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000));
        assertEquals(View.GONE, activity.download_audio.getVisibility());
        assertEquals(View.VISIBLE, activity.download_book.getVisibility());
        assertEquals(activity.getString(R.string.Monthly_Subscription), activity.download_book.getText().toString());
    }
}
