package obreren;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welnezo.inspireethiopia.Download_Audio_Offline_Activity;
import com.welnezo.inspireethiopia.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import obreren.Services.OnClearFromRecentService;
import oj.NotificationHelper;
import oj.SeekListener;
import oj.Track;

/**
 * Plays a downloaded audio file and keeps the bottom player and the notification controls in step.
 */
public class MainActivity extends AppCompatActivity {

    ////////// Variables accessed by two or more methods /////////

    //Init MediaPlay per song - class level
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Created during construction on the main thread, so its posted runnables run on the UI
     * thread.
     */
    public Handler handler = new Handler();

    //Declare playlist
    public List<Track> playlist;

    //Simulate track number
    public int trackIndex = 0;

    //////////// BOTTOM MEDIAPLAYER VIEWS /////////////
    //Init Compact BottomMediaPlayer
    public ImageButton bottomPlayButton;
    public ImageView playPauseButton ;

    ///////////// SEEKBAR //////////////////
    public SeekBar seekBar;

    /**
     * Stays null until onCreate builds it.
     */
    public Runnable progressUpdater;

    public TextView titleView, seekBarHint;
    public String audioFileName;

    //////////// AUDIO MANAGER ///////
    public AudioManager audioManager;
    /**
     * Assigned only on API 26 and up; it stays null on older versions.
     */
    public NotificationManager notificationManager;


    //////// Audio attributes declared for SDK 26++
    public AudioAttributes audioAttributes;
    public AudioFocusRequest audioFocusRequest;

    public TextView infoView;


    /**
     * Formats milliseconds as mm:ss. For 125000 ms, minutes are 2 and seconds are 125 - 120 = 5,
     * giving "02:05". Minutes are not capped at 59, so 3725000 ms gives "62:05".
     */
    public final String formatTime(int duration) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }


    //Reacts to audio focus changes
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                mediaPlayer.start();
                Toast.makeText( getBaseContext(), "Audio Focus Again", Toast.LENGTH_SHORT).show();

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                mediaPlayer.pause();
                Toast.makeText( getBaseContext(), "Audio Focus TRANSIENT", Toast.LENGTH_SHORT).show();
                // The position is kept, so regaining focus goes on where the track paused.

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                //Stop playback completely - on audio loss
                handler.removeCallbacksAndMessages(null);

                // removeCallbacksAndMessages(null) above also drops the pending progressUpdater,
                // so the bar stays at 0.
                seekBar.setProgress(0);
                // Paused, not released: the play button and the notification still use this
                // player, which onDestroy releases.
                mediaPlayer.pause();
                Toast.makeText( getBaseContext(), "Audio Focus Loss", Toast.LENGTH_SHORT).show();
            }
        }
    };


    /**
     * Leaves mediaPlayer null, so code that runs afterwards has to check it for null first.
     */
    public final void stopPlayback() {
        mediaPlayer.stop();
        bottomPlayButton.setBackgroundResource(R.drawable.ic_baseline_play_circle_filled_24);
        titleView.setText(playlist.get(trackIndex).title);

        playPauseButton.setVisibility(View.GONE);
        bottomPlayButton.setVisibility(View.VISIBLE);
        bottomPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });
        mediaPlayer.release();
        mediaPlayer = null;
    }


    /**
     * The notification is rebuilt with the play icon. Removing progressUpdater stops the seekbar
     * from ticking while paused.
     */
    public void pausePlayback() {
        NotificationHelper.createNotification(this, playlist.get(trackIndex), R.drawable.ic_play_arrow_black_24dp, trackIndex, playlist.size() - 1);
        bottomPlayButton.setBackgroundResource(R.drawable.ic_baseline_play_circle_filled_24);
        titleView.setText(playlist.get(trackIndex).title);

        playPauseButton.setVisibility(View.GONE);
        bottomPlayButton.setVisibility(View.VISIBLE);

        bottomPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });

        mediaPlayer.pause();
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * The playlist is rebuilt on every call from the files directory. trackIndex points at the
     * opened file when the playlist is first built, and is not reset later.
     */
    public void startPlayback() {

        //Load the playlist with track collection/audiolist
        boolean firstBuild = playlist == null;
        playlist = new ArrayList<>();

        // This must be the same directory that onCreate loads audioFile from.
        String path = getFilesDir().getPath();
        File directory = new File(path);
        File[] files = directory.listFiles();

        for (int i = 0; i < files.length; i++) {

            // The match ignores case: every .mp3 found is a track.
            if (files[i].getName().toLowerCase().endsWith(".mp3")) {
                if (firstBuild && files[i].getName().equals(getIntent().getStringExtra("downloaded_audio"))) {
                    trackIndex = playlist.size();
                }
                playlist.add(new Track(files[i].getName(), files[i].getName(), R.drawable.inspire_logo));
            }
        }

        //Modify bottom media player
        NotificationHelper.createNotification(this, playlist.get(trackIndex), R.drawable.ic_pause_black_24dp, trackIndex, playlist.size() - 1);
        bottomPlayButton.setBackgroundResource(R.drawable.ic_baseline_pause_circle_filled_24);
        titleView.setText(playlist.get(trackIndex).title);
        playPauseButton.setVisibility(View.VISIBLE);
        // While playing, the bottom button switches over to pausing.
        bottomPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausePlayback();
            }
        });

        mediaPlayer.start();

        //Adjust seekbar to depict duration of the song
        seekBar.setMax(mediaPlayer.getDuration());

        //Start updating the progress
        handler.postDelayed(progressUpdater, 0);

        Toast.makeText(getBaseContext(), "Play Music", Toast.LENGTH_SHORT).show();
    }


    /////////////////// BroadCast Receiver from Notification - Click ///////////////
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            String actionName = extras.getString("actionname");
            if (actionName == null) {
                return;
            }
            // Read once, so the "actionplay" toggle acts on the state from before this broadcast.
            boolean isPlaying = mediaPlayer.isPlaying();
            switch (actionName) {
                case NotificationHelper.ACTION_PLAY:
                    if (isPlaying) {
                        pausePlayback();

                    } else {
                        startPlayback();
                    }
                    break;
                case NotificationHelper.ACTION_PREVIOUS:
                    // The bounds check comes before the decrement, so trackIndex stays in [0, size
                    // - 1]. Only the notification and title change; mediaPlayer is not touched.
                    if (!hasTrack(trackIndex - 1)) {
                        break;
                    }
                    // Java evaluates arguments left to right, so --trackIndex runs before
                    // trackIndex is read. The notification gets the new index.
                    NotificationHelper.createNotification(MainActivity.this,
                            playlist.get(--trackIndex),
                            R.drawable.ic_pause_black_24dp,
                            trackIndex, playlist.size() - 1);
                    titleView.setText(playlist.get(trackIndex).title);
                    break;
                case NotificationHelper.ACTION_NEXT:
                    if (!hasTrack(trackIndex + 1)) {
                        break;
                    }
                    NotificationHelper.createNotification(MainActivity.this,
                            playlist.get(++trackIndex), R.drawable.ic_pause_black_24dp,
                            trackIndex, playlist.size() - 1);
                    titleView.setText(playlist.get(trackIndex).title);
                    break;


                case NotificationHelper.ACTION_STOP:

                    // playlist stays null until the first startPlayback, and this guard covers
                    // that case.
                    if (hasTrack(trackIndex)) {
                        NotificationHelper.createNotification(MainActivity.this,
                                playlist.get(trackIndex),
                                R.drawable.ic_baseline_stop_circle_24,
                                trackIndex,
                                playlist.size() - 1);
                    }

                    mediaPlayer.pause();
                    handler.removeCallbacks(progressUpdater);

                    // This matches onCreate, which assigns notificationManager only on API 26 and
                    // up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        notificationManager.cancelAll();

                    }


                    //Pause the progress/seekbar ticking
                    handler.removeCallbacks(progressUpdater);

                    break;
            }
        }
    };

    /**
     * Returns false when the playlist has not been built yet or the index is out of range.
     */
    private boolean hasTrack(int index) {
        return playlist != null && index >= 0 && index < playlist.size();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        startActivity(new Intent(this, Download_Audio_Offline_Activity.class));


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_display_activity);

        //Initialize view run time
        bottomPlayButton = findViewById(R.id.play_btm_btn);
        titleView = findViewById(R.id.title);
        playPauseButton = findViewById(R.id.play_pause_button);
        seekBarHint = findViewById(R.id.seekbarhint);

        //Init info Display text view
        infoView = findViewById(R.id.textView19);

        //Retrieve Audio resource name thru intent
        audioFileName = getIntent().getStringExtra("audioexe");

        // The file to play comes from the "downloaded_audio" extra, while the displayed title
        // comes from "audioexe".
        File audioFile = new File(getFilesDir(), getIntent().getStringExtra("downloaded_audio"));

        //Display audio resource name to Notification receiver display
        titleView.setText(audioFileName);
        infoView.setText(audioFileName);

        //Instantiate audio manager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //Adjust the audio attributes
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // AudioFocusRequest exists only on API 26 and up. Below that it stays null and no focus is
        // requested.
        audioFocusRequest = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Because delayed gain is accepted, a late grant arrives as AUDIOFOCUS_GAIN in
            // audioFocusListener, which starts playback.
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(audioFocusRequest);
        }

        //Set Media player, in place of the idle one the field started with

        mediaPlayer.release();
        mediaPlayer = MediaPlayer.create(this, Uri.fromFile(audioFile));

        // Reposts itself every 500 ms even while paused; only removeCallbacks stops it. The hint
        // shows the total duration, not the current position.
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                //Ensures media player is playing at that moment
                if (mediaPlayer.isPlaying()) {
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    int duration = mediaPlayer.getDuration();
                    String time = formatTime(duration);
                    seekBarHint.setText(time);
                }
                handler.postDelayed(this, 500);
            }
        };

        // MediaPlayer.create returns a prepared player that has not been started, so normally the
        // else branch shows the duration. It returns null when the file is missing or can't be
        // decoded; the screen then closes once it has registered what onDestroy gives up.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            stopPlayback();
        } else if (mediaPlayer != null) {
            String time = formatTime(mediaPlayer.getDuration());
            seekBarHint.setText(time);
        }

        //Notification manager initialization - sdk
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Create notification channel - for notifications
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_LOW shows notifications without playing a sound.
                NotificationChannel notificationChannel = new NotificationChannel(NotificationHelper.CHANNEL_ID, "Example Studio", NotificationManager.IMPORTANCE_LOW);
                notificationManager = getSystemService(NotificationManager.class);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            //Register BroadCast receiver
            registerReceiver(actionReceiver, new IntentFilter("TRACKS_TRACKS"));
            // The notification receiver and this service start only on API 26 and up. On older
            // versions the notification buttons reach nothing.
            startService(new Intent(getBaseContext(), OnClearFromRecentService.class));
        }

        if (mediaPlayer == null) {
            Toast.makeText(this, "Cannot play this audio", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        //Set on-click listener for the play button
        bottomPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
            }
        });

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausePlayback();
            }
        });

        seekBarHint = findViewById(R.id.seekbarhint);
        // seekBar is null until this line. It has to be set before startPlayback or a focus change
        // can touch it.
        seekBar = findViewById(R.id.seekBar);
        //Listen for seekbar changes
        seekBar.setOnSeekBarChangeListener(new SeekListener(this));

        //Reset the play button once the track completes
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Resets the UI to the play state and rewinds, so the next start plays from the
                // beginning.
                playPauseButton.setVisibility(View.GONE);
                bottomPlayButton.setBackgroundResource(R.drawable.ic_baseline_play_circle_filled_24);
                bottomPlayButton.setVisibility(View.VISIBLE);
                mp.seekTo(0);

                bottomPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPlayback();
                    }
                });

                //Update the notification
                NotificationHelper.createNotification(MainActivity.this, playlist.get(trackIndex), R.drawable.ic_play_arrow_black_24dp, trackIndex, playlist.size() - 1);

                //Remove the player notification
                NotificationManagerCompat.from(getBaseContext())
                        .cancel(NotificationHelper.NOTIFICATION_ID);

            }
        });
    }

    /**
     * Leaving the player ends its playback: the progress updates stop, the notification receiver
     * and the audio focus are given up as onCreate took them, and the player is released.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(actionReceiver);
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

}
