package oj;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welnezo.inspireethiopia.R;

/**
 * Posts the player's notification (id 1) with previous, play/pause, next and stop actions. Each
 * action reaches NotificationActionService, which hands it on to the player as a "TRACKS_TRACKS"
 * broadcast carrying the action name in "actionname".
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "Ethiopian Audio Book";
    public static final int NOTIFICATION_ID = 1;
    public static final String ACTION_PREVIOUS = "actionprevious";
    public static final String ACTION_PLAY = "actionplay";
    public static final String ACTION_NEXT = "actionnext";
    public static final String ACTION_STOP = "actionstop";

    /**
     * playButton is the icon of the play/pause action. The previous action does nothing on the
     * first track (position 0), the next action nothing on the last one (position == last).
     */
    public static void createNotification(Context context, Track track, int playButton, int position, int last) {
        PendingIntent previous = position == 0 ? null : actionIntent(context, ACTION_PREVIOUS);
        PendingIntent next = position == last ? null : actionIntent(context, ACTION_NEXT);

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(track.image)
                .setContentTitle(track.title)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .addAction(android.R.drawable.ic_media_previous, "Previous", previous)
                .addAction(playButton, "Play", actionIntent(context, ACTION_PLAY))
                .addAction(android.R.drawable.ic_media_next, "Next", next)
                .addAction(R.drawable.ic_baseline_stop_circle_24, "Stop", actionIntent(context, ACTION_STOP))
                .build();

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
    }

    private static PendingIntent actionIntent(Context context, String action) {
        Intent intent = new Intent(context, NotificationActionService.class).setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
