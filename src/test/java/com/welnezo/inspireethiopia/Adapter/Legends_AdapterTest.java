package com.welnezo.inspireethiopia.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Video_Display;

import java.util.ArrayList;

import media.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Legends_AdapterTest {
    @Test
    public void cardOpensVideoDisplayWithItsItem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoItem item = new VideoItem();
        item.title = "Abebe Bikila";
        item.sub_description = "Rome 1960";
        item.image = "https://media.example/abebe.png";
        item.video_url = "https://media.example/abebe.mp4";
        ArrayList<VideoItem> items = new ArrayList<>();
        items.add(item);

        View row = new Legends_Adapter(activity, activity, items).getView(0, null, new FrameLayout(activity));
        row.findViewById(R.id.funny_card_box).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video_Display.class.getName(), intent.getComponent().getClassName());
        assertEquals("Abebe Bikila", intent.getStringExtra("title"));
        assertEquals("Rome 1960", intent.getStringExtra("sub_description"));
        assertEquals("https://media.example/abebe.png", intent.getStringExtra("image"));
        assertEquals("https://media.example/abebe.mp4", intent.getStringExtra("video_url"));
    }
}
