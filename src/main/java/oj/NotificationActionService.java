package oj;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a tap on one of the player notification's actions and sends it on to the player as a
 * "TRACKS_TRACKS" broadcast with the action's name in the "actionname" extra.
 */
public class NotificationActionService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("TRACKS_TRACKS")
                .putExtra("actionname", intent.getAction())
                .setPackage(context.getPackageName()));
    }
}
