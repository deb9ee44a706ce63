/*
 * Shows an error dialog when the audio book request fails, with a message chosen by the Volley
 * error type. Network failures and timeouts get the connection message, server errors get a
 * busy-system message, and other error types show nothing. Each dialog has an offline button that
 * opens the offline audio screen and an OK button that finishes the current activity and starts
 * the main screen without checking connectivity. The listener reaches the fragment through the
 * LoadAudioBooksTask it holds.
 */
package app.inspire.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welnezo.inspireethiopia.Download_Audio_Offline_Activity;
import com.welnezo.inspireethiopia.MainActivity;
import com.welnezo.inspireethiopia.R;

/**
 * Error callback for the audio book request; the held task is used only for its fragment field.
 */
public class OrderErrorListener implements Response.ErrorListener {
    public final AudioBookFragment.LoadAudioBooksTask holder;

    public OrderErrorListener(AudioBookFragment.LoadAudioBooksTask holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is shown once the user has left the screen.
        if (!holder.fragment.isAdded()) {
            // The early return also keeps getActivity() and getContext() below from being used
            // while they would return null.
            return;
        }
        // instanceof matches NetworkError and every subclass of it, so the order of these tests
        // decides which branch a subclass takes.
        if(error instanceof NetworkError){
            // rootView is the fragment's own root, and the lookup result is used only as the
            // inflate parent; with attachToRoot false the dialog view is not added to any parent.
            ViewGroup viewGroup = holder.fragment.rootView.findViewById(android.R.id.content);
            // This branch inflates with the fragment's activity field as context, while the other
            // branches use getContext().
            View dialogView = LayoutInflater.from(holder.fragment.activity).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button ok_btn = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView dialog_title = dialogView.findViewById(R.id.textView13);
            TextView dialog_body = dialogView.findViewById(R.id.textView14);

            dialog_title.setText("Sorry !!");
            dialog_body.setText("Cannot connect to Internet...Please check your connection!");

            Button go_to_offline = dialogView.findViewById(R.id.go_to_offline);
            go_to_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the offline audio screen while the dialog and current activity stay
                    // open.
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), Download_Audio_Offline_Activity.class));
                }
            });

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is finished first and the main screen started afterwards;
                    // unlike the book screen's dialog, this OK button does not check connectivity.
                    holder.fragment.getActivity().finish();
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), MainActivity.class));
                }
            });

            // The dialog has no buttons of its own and stays cancelable by default, so dismissing
            // it leaves the screen as it was after the failure.
            AlertDialog dialog = new AlertDialog.Builder(holder.fragment.activity)
                    .setView(dialogView)
                    .create();
            dialog.show();
        }else if(error instanceof ServerError){
            ViewGroup viewGroup = holder.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(holder.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button ok_btn = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView dialog_title = dialogView.findViewById(R.id.textView13);
            TextView dialog_body = dialogView.findViewById(R.id.textView14);

            dialog_title.setText("Sorry !!");
            dialog_body.setText("The system is busy. Please try again after some time!!");

            Button go_to_offline = dialogView.findViewById(R.id.go_to_offline);
            go_to_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), Download_Audio_Offline_Activity.class));
                }
            });

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fragment.getActivity().finish();
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), MainActivity.class));
                }
            });

            // Here both the inflater and the dialog use getContext(), which for an attached
            // fragment is its host activity.
            AlertDialog dialog = new AlertDialog.Builder(holder.fragment.getContext())
                    .setView(dialogView)
                    .create();
            dialog.show();
        } else if (error instanceof NoConnectionError) {
            ViewGroup viewGroup = holder.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(holder.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button ok_btn = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView dialog_title = dialogView.findViewById(R.id.textView13);
            TextView dialog_body = dialogView.findViewById(R.id.textView14);

            dialog_title.setText("Sorry !!");
            dialog_body.setText("Cannot connect to Internet...Please check your connection!");

            Button go_to_offline = dialogView.findViewById(R.id.go_to_offline);
            go_to_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), Download_Audio_Offline_Activity.class));
                }
            });

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fragment.getActivity().finish();
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), MainActivity.class));
                }
            });

            AlertDialog dialog = new AlertDialog.Builder(holder.fragment.getContext())
                    .setView(dialogView)
                    .create();
            dialog.show();
        } else if (error instanceof TimeoutError) {
            ViewGroup viewGroup = holder.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(holder.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button ok_btn = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView dialog_title = dialogView.findViewById(R.id.textView13);
            TextView dialog_body = dialogView.findViewById(R.id.textView14);

            dialog_title.setText("Sorry !!");
            dialog_body.setText("Cannot connect to Internet...Please check your connection!");

            Button go_to_offline = dialogView.findViewById(R.id.go_to_offline);
            go_to_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), Download_Audio_Offline_Activity.class));
                }
            });

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same OK behaviour as the other branches: finish first, then open the main
                    // screen.
                    holder.fragment.getActivity().finish();
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), MainActivity.class));
                }
            });

            AlertDialog dialog = new AlertDialog.Builder(holder.fragment.getContext())
                    .setView(dialogView)
                    .create();
            dialog.show();
        }

    }
}
