/*
 * Shows a retry dialog when the book list request fails with a connection or timeout error, and
 * shows nothing for any other Volley error type. Both branches inflate the same dialog layout with
 * the same title and message. Each wires an offline button that opens the offline audio screen and
 * an OK button that reopens the main screen only when the device is online, then shows the dialog.
 * The listener reaches everything through the LoadBooksTask it holds, whose fragment field points
 * at the fragment that started the request.
 */
package app.inspire.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welnezo.inspireethiopia.Download_Audio_Offline_Activity;
import com.welnezo.inspireethiopia.MainActivity;
import com.welnezo.inspireethiopia.R;

/**
 * Error callback for one book request; the held task is used only for its fragment field.
 */
public class BookErrorListener implements Response.ErrorListener {
    public final BookFragment.LoadBooksTask holder;

    public BookErrorListener(BookFragment.LoadBooksTask holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is shown once the user has left the screen.
        if (!holder.fragment.isAdded()) {
            // Returning here also keeps getActivity() below from being called on a detached
            // fragment, where it returns null.
            return;
        }
        // NoConnectionError means no connection could be made; the dialog built here is identical
        // to the timeout branch below, so any text or layout change has to be made in both to keep
        // them alike.
        if (error instanceof NoConnectionError) {
            // The activity's content frame serves only as the parent for layout parameters;
            // attachToRoot is false, so the dialog view is not added to it.
            ViewGroup viewGroup = holder.fragment.getActivity().findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(holder.fragment.getActivity()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            // These ids must exist in the inflated layout, otherwise findViewById returns null and
            // the setText and listener calls below throw.
            Button ok_btn = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView dialog_title = dialogView.findViewById(R.id.textView13);
            TextView dialog_body = dialogView.findViewById(R.id.textView14);

            dialog_title.setText("Sorry !!");
            dialog_body.setText("Cannot connect to Internet...Please check your connection!");

            Button go_to_offline = dialogView.findViewById(R.id.go_to_offline);
            go_to_offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the offline audio screen on top of the current activity, leaving both
                    // the dialog and the activity open.
                    holder.fragment.startActivity(new Intent(holder.fragment.getContext(), Download_Audio_Offline_Activity.class));
                }
            });


            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is checked again at click time: when online, a new MainActivity
                    // is started and the current activity finished; when offline, only a short
                    // toast appears and the dialog stays open.
                    if (holder.fragment.isOnline()) {
                        Intent intent = new Intent(holder.fragment.context, MainActivity.class);
                        holder.fragment.context.startActivity(intent);
                        holder.fragment.getActivity().finish();
                    } else {
                        Toast.makeText(holder.fragment.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The dialog has no buttons of its own, so its only actions are the two buttons in the
            // inflated view, and it stays cancelable by back press or outside touch as AlertDialog
            // allows by default.
            AlertDialog dialog = new AlertDialog.Builder(holder.fragment.getActivity())
                    .setView(dialogView)
                    .create();
            dialog.show();
        } else if (error instanceof TimeoutError) {
            ViewGroup viewGroup = holder.fragment.getActivity().findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(holder.fragment.getActivity()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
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
                    if (holder.fragment.isOnline()) {
                        Intent intent = new Intent(holder.fragment.context, MainActivity.class);
                        holder.fragment.context.startActivity(intent);
                        holder.fragment.getActivity().finish();
                    } else {
                        Toast.makeText(holder.fragment.context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            AlertDialog dialog = new AlertDialog.Builder(holder.fragment.getActivity())
                    .setView(dialogView)
                    .create();
            dialog.show();
        }
    }
}
