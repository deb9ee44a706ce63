/*
 * Runs MainActivity under Robolectric on a one-minute file and checks four things: its two
 * buttons, the notification's actions, the seek bar and audio-focus changes start, pause and move
 * playback; destroying it releases the MediaPlayer, abandons its focus request and unregisters its
 * receiver; and a file that cannot be opened finishes it with a toast. openPlayer builds a fresh
 * activity for each test, and the MediaPlayer and the notification are read back through
 * Robolectric shadows.
 */
package obreren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The player plays a downloaded file from its buttons, its notification and its seek bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity player;

    @Before
    public void openPlayer() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: every file is a one-minute track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The file must exist in getFilesDir under the name passed as "downloaded_audio";
        // "audioexe" becomes the title shown on screen.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Talk.mp3").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("downloaded_audio", "Talk.mp3").putExtra("audioexe", "Talk");
        // setup() takes the activity through create, start and resume before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        player = controller.get();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is NotificationHelper's NOTIFICATION_ID; this call gives null once nothing is
        // posted under that id, which the stop test relies on.
        return shadowOf(manager).getNotification(1);
    }

    /** Taps the notification's action (1 play/pause, 3 stop) as the system would. */
    private void tapAction(int index) throws Exception {
        // send() delivers the action's broadcast the way a tap would, and idling the main looper
        // lets the queued broadcasts reach the player.
        notification().actions[index].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playButtonPlaysAndPauses() {
        assertEquals("Talk", player.titleView.getText().toString());
        // The hint shows the 60 000 ms duration as minutes and seconds, 01:00, before anything
        // plays.
        assertEquals("01:00", player.seekBarHint.getText().toString());
        player.bottomPlayButton.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(60_000, player.seekBar.getMax());
        // The notification title is the file name, not the "Talk" shown on screen.
        assertEquals("Talk.mp3", notification().extras.getString(Notification.EXTRA_TITLE));
        player.bottomPlayButton.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.bottomPlayButton.performClick();
        // Playing again and then pausing with the other button shows that both buttons toggle the
        // same MediaPlayer.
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
        // Stop removes the notification as well as stopping playback.
        assertNull(notification());
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        player.bottomPlayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A key press counts as a change from the user, the only kind of change SeekListener
        // passes to seekTo.
        player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        // The key moves the bar by a twentieth of the track; playback goes on from there.
        int position = player.mediaPlayer.getCurrentPosition();
        // With a 60 000 ms track the step is 3 000 ms; the upper bound leaves room for playback to
        // advance while the looper idles.
        assertTrue(position + " ms", position >= 3_000 && position < 4_000);
    }

    @Test
    public void audioFocusChangesPauseAndPlaybackGoesOn() throws Exception {
        // As on a device, a call the player's state does not allow throws.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.bottomPlayButton.performClick();
        // Seeking to the middle lets the check after resuming tell a resume apart from a restart
        // at 0.
        player.mediaPlayer.seekTo(30_000);
        shadowOf(Looper.getMainLooper()).idle();
        player.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.mediaPlayer.isPlaying());
        player.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());
        int position = player.mediaPlayer.getCurrentPosition();
        // A position of at least 30 000 ms means playback went on from where focus was lost.
        assertTrue(position + " ms", position >= 30_000);

        // Another app takes the focus for good; the notification's play goes on with the player.
        player.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.mediaPlayer.isPlaying());
        // Under EMULATE, a start on a released player would throw, so playing again shows that the
        // permanent loss only paused the player.
        tapAction(1);
        assertTrue(player.mediaPlayer.isPlaying());
    }

    @Test
    public void leavingThePlayerReleasesItsPlayerReceiverAndFocus() {
        player.bottomPlayButton.performClick();
        MediaPlayer playing = player.mediaPlayer;
        controller.pause().stop().destroy();
        // END is the state a MediaPlayer reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // The abandoned request must be the very one the activity holds in audioFocusRequest.
        assertEquals(player.audioFocusRequest, shadowOf(audio).getLastAbandonedAudioFocusRequest());
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(player.actionReceiver, registered.getBroadcastReceiver());
        }
    }

    @Test
    public void aDownloadThatIsGoneClosesThePlayerWithANote() {
        // As on a device, a missing file cannot be opened, so MediaPlayer.create gives no player.
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Gone.mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(gone)),
                new IOException("No such file"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("downloaded_audio", "Gone.mp3").putExtra("audioexe", "Gone");
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The activity finishes itself during setup instead of running without a player.
        assertTrue(closed.get().isFinishing());
        assertEquals("Cannot play this audio", ShadowToast.getTextOfLatestToast());
        // Taking the closed activity through its remaining callbacks checks that they cope with
        // having no player.
        closed.pause().stop().destroy();
    }
}
