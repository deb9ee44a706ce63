/*
 * Checks that the offline audio screen lists the .mp3 files in the app's files folder. Tapping a
 * row starts obreren.MainActivity with the file name and the title, and that player then plays the
 * file, shows its name and posts a notification titled with it.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Download_Audio_Offline_ActivityTest {
    @Test
    public void listsEveryMp3SavedInTheFilesFolderAndTheTappedOnePlaysUnderItsName() throws Exception {
        // Every media source reports a 60,000 ms duration and no preparation delay, so the player
        // can prepare and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Two empty files are enough for listing; the test does not fix which one the folder gives
        // second.
        new File(files, "Alpha Talk.mp3").createNewFile();
        new File(files, "Bravo Story.mp3").createNewFile();
        Download_Audio_Offline_Activity activity = Robolectric.buildActivity(Download_Audio_Offline_Activity.class).setup().get();
        RecyclerView.Adapter adapter = activity.listSavedFiles.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The rows follow the folder's order, as the player's playlist does: the second row is
        // never the track the player would take first.
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.listSavedFiles, 0);
        // Binds position 1 and reads the title from the row instead of naming a file, so the
        // checks hold for whichever file the folder lists second.
        adapter.bindViewHolder(row, 1);
        String title = ((TextView) row.itemView.findViewById(R.id.book_title)).getText().toString();
        row.itemView.performClick();
        // The started intent is read from the application's shadow rather than the activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(obreren.MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title + ".mp3", intent.getStringExtra("downloaded_audio"));
        assertEquals(title, intent.getStringExtra("audioexe"));

        obreren.MainActivity player = Robolectric.buildActivity(obreren.MainActivity.class, intent).setup().get();
        player.bottomPlayButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        // The data source must equal one built from the file's Uri under the files folder, with
        // the title plus ".mp3".
        assertEquals(DataSource.toDataSource(player, Uri.fromFile(new File(files, title + ".mp3"))),
                shadowOf(player.mediaPlayer).getDataSource());
        assertEquals(title + ".mp3", player.titleView.getText().toString());
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // The playing notification is posted with id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(title + ".mp3", notification.extras.getString(Notification.EXTRA_TITLE));
    }
}
