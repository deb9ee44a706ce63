/*
 * Turns a failed Volley request into an error dialog shown over the home fragment, which is
 * reached through the holder's homeFragment field. The error's class picks one of four branches,
 * tested in turn with instanceof. Each branch inflates the same dialog layout, sets a title and
 * message, wires a retry button and an offline button, and shows the dialog; an error of any other
 * class shows nothing. Retry first asks the holder whether a network is available and only then
 * reloads; with no network it shows a short toast.
 */
package app.inspire.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welnezo.inspireethiopia.Download_Audio_Offline_Activity;
import com.welnezo.inspireethiopia.MainActivity;
import com.welnezo.inspireethiopia.R;

public class NetworkErrorListener implements Response.ErrorListener {
    /**
     * Gives access to the home fragment, its activity and root view, and to the network check used
     * by the retry buttons.
     */
    public final HomeFragment.ClearCacheTask holder;

    public NetworkErrorListener(HomeFragment.ClearCacheTask holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is shown once the user has left the screen.
        if (!holder.homeFragment.isAdded()) {
            return;
        }
        if (error instanceof NetworkError) {
            // The content group looked up here only supplies layout parameters for inflation. With
            // attachToRoot false, the inflated view is not added to it and becomes the dialog's
            // content instead.
            final ViewGroup viewGroup = holder.homeFragment.rootView.findViewById(android.R.id.content);
            View view = LayoutInflater.from(holder.homeFragment.activity).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            // These ids belong to the network_error_for_order_dialog layout, and every branch
            // reads the same four views. Renaming an id in the layout means changing all branches.
            Button button = view.findViewById(R.id.thankyou_dialog_ok_btn);
            final Button offline = view.findViewById(R.id.go_to_offline);
            TextView message_title = view.findViewById(R.id.textView13);
            TextView message_msg = view.findViewById(R.id.textView14);
            // The title text is hard-coded rather than read from string resources and is the same
            // in every branch; only the message differs.
            message_title.setText("Sorry !!");
            message_msg.setText("Cannot connect  to Internet...Please check your connection!");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In this branch, retry with a connection starts MainActivity afresh instead
                    // of reattaching the fragment as the other branches do.
                    if (holder.isNetworkAvailable()) {
                        Intent intent = new Intent(holder.homeFragment.activity, MainActivity.class);
                        holder.homeFragment.activity.startActivity(intent);
                    } else {
                        Toast.makeText(holder.homeFragment.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This branch starts the offline activity from the fragment's context, while
                    // the others call startActivity on the fragment itself; both open the same
                    // screen.
                    Intent i = new Intent(holder.homeFragment.getContext(), Download_Audio_Offline_Activity.class);
                    holder.homeFragment.getContext().startActivity(i);
                }
            });
            // The dialog gets no positive or negative buttons of its own. All interaction goes
            // through the two buttons in the inflated view, and no reference to the dialog is kept
            // after show.
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.homeFragment.activity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // Volley delivers error callbacks on the main thread by default, which is where
            // showing a dialog has to happen.
            dialog.show();

        } else if (error instanceof ServerError) {
            final ViewGroup viewGroup = holder.homeFragment.rootView.findViewById(android.R.id.content);
            View view = LayoutInflater.from(holder.homeFragment.activity).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button button = view.findViewById(R.id.thankyou_dialog_ok_btn);
            final Button offline = view.findViewById(R.id.go_to_offline);
            TextView message_title = view.findViewById(R.id.textView13);
            TextView message_msg = view.findViewById(R.id.textView14);
            message_title.setText("Sorry !!");
            message_msg.setText("The system is too busy. Please try again after some time!!");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.isNetworkAvailable()) {
                        // Detaching and then attaching the same fragment in one transaction tears
                        // down and rebuilds its view. That reruns its view creation and so reloads
                        // its content without leaving the screen.
                        FragmentManager fm = holder.homeFragment.getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.detach(holder.homeFragment);
                        ft.attach(holder.homeFragment);
                        // commit schedules the transaction to run asynchronously rather than
                        // executing it at once.
                        ft.commit();
                    } else {
                        // With no network, the dialog stays open and only a short toast appears,
                        // so the user can press retry again.
                        Toast.makeText(holder.homeFragment.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.homeFragment.startActivity(new Intent(holder.homeFragment.activity, Download_Audio_Offline_Activity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.homeFragment.activity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();

        } else if (error instanceof NoConnectionError) {
            final ViewGroup viewGroup = holder.homeFragment.rootView.findViewById(android.R.id.content);
            View view = LayoutInflater.from(holder.homeFragment.activity).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button button = view.findViewById(R.id.thankyou_dialog_ok_btn);
            final Button offline = view.findViewById(R.id.go_to_offline);
            TextView message_title = view.findViewById(R.id.textView13);
            TextView message_msg = view.findViewById(R.id.textView14);
            message_title.setText("Sorry !!");
            message_msg.setText("Cannot No Connection Sure connect to Internet...Please check your connection!");
            offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = holder.homeFragment.getContext();
                    holder.homeFragment.startActivity(new Intent(context, Download_Audio_Offline_Activity.class));
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.isNetworkAvailable()) {
                        FragmentManager fm = holder.homeFragment.getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.detach(holder.homeFragment);
                        ft.attach(holder.homeFragment);
                        ft.commit();
                    } else {
                        Toast.makeText(holder.homeFragment.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    holder.homeFragment.startActivity(new Intent(holder.homeFragment.activity, Download_Audio_Offline_Activity.class));

                }
            });
            offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.homeFragment.startActivity(new Intent(holder.homeFragment.activity, Download_Audio_Offline_Activity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.homeFragment.activity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();

        } else if (error instanceof TimeoutError) {
            final ViewGroup viewGroup = holder.homeFragment.rootView.findViewById(android.R.id.content);
            View view = LayoutInflater.from(holder.homeFragment.activity).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button button = view.findViewById(R.id.thankyou_dialog_ok_btn);
            final Button offline = view.findViewById(R.id.go_to_offline);
            TextView message_title = view.findViewById(R.id.textView13);
            TextView message_msg = view.findViewById(R.id.textView14);
            message_title.setText("Sorry !!");
            message_msg.setText("Cannot Time out  connect to Internet...Please check your connection!");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reattaching only helps when a connection exists, so the availability check
                    // guards it exactly as in the server-error branch.
                    if (holder.isNetworkAvailable()) {
                        FragmentManager fm = holder.homeFragment.getFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.detach(holder.homeFragment);
                        ft.attach(holder.homeFragment);
                        ft.commit();
                    } else {
                        Toast.makeText(holder.homeFragment.activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            offline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the offline screen needs no network check, so this handler runs
                    // whatever the connectivity.
                    holder.homeFragment.startActivity(new Intent(holder.homeFragment.activity, Download_Audio_Offline_Activity.class));
                }
            });
            // Built from the activity rather than the fragment, so the dialog is themed by and
            // attached to that activity's window.
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.homeFragment.activity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
