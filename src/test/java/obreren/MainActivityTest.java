package obreren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The player plays a downloaded file from its buttons, its notification and its seek bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity player;

    @Before
    public void openPlayer() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: every file is a one-minute track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Talk.mp3").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("downloaded_audio", "Talk.mp3").putExtra("audioexe", "Talk");
        player = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    /** Taps the notification's action (1 play/pause, 3 stop) as the system would. */
    private void tapAction(int index) throws Exception {
        notification().actions[index].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playButtonPlaysAndPauses() {
        assertEquals("Talk", player.titleView.getText().toString());
        assertEquals("01:00", player.seekBarHint.getText().toString());
        player.bottomPlayButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(60_000, player.seekBar.getMax());
        assertEquals("Talk.mp3", notification().extras.getString(Notification.EXTRA_TITLE));
        player.bottomPlayButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.bottomPlayButton.performClick();
        player.playPauseButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
    }

    @Test
    public void notificationActionsPlayPauseAndStop() throws Exception {
        player.bottomPlayButton.performClick();
        tapAction(1);
        assertFalse(player.mediaPlayer.isPlaying());
        tapAction(1);
        assertTrue(player.mediaPlayer.isPlaying());
        tapAction(3);
        assertFalse(player.mediaPlayer.isPlaying());
        assertNull(notification());
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        player.bottomPlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        // The key moves the bar by a twentieth of the track; playback goes on from there.
        int position = player.mediaPlayer.getCurrentPosition();
        assertTrue(position + " ms", position >= 3_000 && position < 4_000);
    }
}
