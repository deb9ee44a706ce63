package com.welnezo.inspireethiopia;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * The failure handling of the backend lists, as in Event_Activity: a failed request of the listed
 * kinds (NoConnectionError is a NetworkError) opens the "Sorry !!" dialog, whose OK closes the list
 * and opens MainActivity. Other errors show nothing.
 */
public class List_Error_Listener implements Response.ErrorListener {
    public final Activity activity;

    public List_Error_Listener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is shown once the user has left the screen.
        if (activity.isFinishing()) {
            return;
        }
        if (error instanceof NetworkError || error instanceof ServerError || error instanceof AuthFailureError
                || error instanceof ParseError || error instanceof TimeoutError) {
            View view = LayoutInflater.from(activity)
                    .inflate(R.layout.network_error_for_order_dialog, activity.findViewById(android.R.id.content), false);
            ((TextView) view.findViewById(R.id.textView13)).setText("Sorry !!");
            ((TextView) view.findViewById(R.id.textView14)).setText("Cannot connect to Internet...Please check your connection!");
            view.findViewById(R.id.thankyou_dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
            });
            new AlertDialog.Builder(activity).setView(view).create().show();
        }
    }
}
