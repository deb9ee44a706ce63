package com.welnezo.inspireethiopia;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Ends an update screen: once the change is saved, a message and the screen closes; if it was not
 * saved, the error is shown and the screen stays open with the user's text.
 */
public class PlanUpdateListener implements OnSuccessListener<Void>, OnFailureListener {
    public final Activity activity;

    public PlanUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
        Toast.makeText(activity, R.string.Updated, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
