package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Download_Audio_Offline_ActivityTest {
    @Test
    public void listsTheMp3SavedInTheFilesFolderAndATapOpensThePlayer() throws Exception {
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Talk.mp3").createNewFile();
        Download_Audio_Offline_Activity activity = Robolectric.buildActivity(Download_Audio_Offline_Activity.class).setup().get();
        RecyclerView.Adapter adapter = activity.listSavedFiles.getAdapter();
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.listSavedFiles, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(obreren.MainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Talk.mp3", player.getStringExtra("downloaded_audio"));
        assertEquals("Talk", player.getStringExtra("audioexe"));
    }
}
