/*
 * Binds one row each of Direct_transfer_Adapter and Article_Adapter inside a Robolectric activity
 * and checks which model fields the text views show. Each test creates the holder with a
 * FrameLayout parent and binds position 0 by hand, so no RecyclerView is involved.
 */
package com.welnezo.inspireethiopia.Adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import Model.Article_Model;
import Model.Direct_transfer_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rows that showed the wrong field: the bank's account name, the article's date. */
@RunWith(RobolectricTestRunner.class)
public class RowBindingTest {
    /**
     * setup() takes the activity through create, start and resume, giving a themed Context the
     * adapters can inflate rows with.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void bankRowShowsAccountNameAndNumber() {
        // The model's third and fourth arguments are the ones the row must show as account name
        // and number. The first, the bank name, must not end up in bank_account.
        Direct_transfer_Adapter adapter = new Direct_transfer_Adapter(activity, Collections.singletonList(
                new Direct_transfer_Model("CBE", "Deposit at any branch", "Inspire Ethiopia PLC", "1000123456789", "cbe.png")));
        Direct_transfer_Adapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Inspire Ethiopia PLC", holder.bank_account.getText().toString());
        assertEquals("1000123456789", holder.bank_number.getText().toString());
    }

    @Test
    public void articleRowShowsTitleAndDate() {
        // The date string is compared verbatim below, so the row must show it unchanged rather
        // than reformatted.
        Article_Adapter adapter = new Article_Adapter(activity, Collections.singletonList(
                new Article_Model("7", "Habits", "How habits form", "Health", "ref", "habits.png", "2024-01-02 10:00:000")));
        Article_Adapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Habits", holder.article_title.getText().toString());
        assertEquals("2024-01-02 10:00:000", holder.article_date.getText().toString());
    }
}
