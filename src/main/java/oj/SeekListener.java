package oj;

import android.widget.SeekBar;

import obreren.MainActivity;

/**
 * Moves the player's MediaPlayer to the position the user drags the seek bar to. Progress set by
 * the player itself (fromUser false) is left alone.
 */
public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
