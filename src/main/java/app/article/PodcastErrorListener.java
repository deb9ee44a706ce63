/*
 * Turns a failed podcast-list request into a message for the user. On each failure, while the
 * fragment reached through the fetch task is still added, it shows a short toast with the error
 * text. For the error classes it tests, it then inflates one shared dialog layout and fills it
 * with either the connection message or the server-busy message. The dialog's OK button finishes
 * the current activity and starts MainActivity. Error classes no branch matches get only the
 * toast.
 */
package app.article;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welnezo.inspireethiopia.MainActivity;
import com.welnezo.inspireethiopia.R;

/**
 * Keeps nothing but the task. Views and context are looked up through task.fragment at the moment
 * the error arrives.
 */
public class PodcastErrorListener implements Response.ErrorListener {
    public final PodcastFragment.FetchPodcastsTask task;
    public PodcastErrorListener(final PodcastFragment.FetchPodcastsTask pTask) {
        task = pTask;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is shown once the user has left the screen.
        if (!task.fragment.isAdded()) {
            // Also skips the toast. Every branch below reads getContext() and rootView, which a
            // fragment that is no longer added cannot supply.
            return;
        }
        // Appears for every error past the isAdded check, whether or not a branch below matches.
        // The text is the prefix plus the error's class name and message.
        Toast.makeText(task.fragment.getContext(), "Error Still Happend Here"+error.toString(), Toast.LENGTH_SHORT).show();
        // Only the first matching instanceof branch runs. Reordering the branches changes the
        // wording for an error that is an instance of more than one listed type.
        if (error instanceof NetworkError) {
            // Used only for the inflated view's layout params. With attachToRoot false, the view
            // is not attached here but is placed in the dialog by setView.
            ViewGroup viewGroup = task.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(task.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            // Each of these ids must be present in network_error_for_order_dialog, or findViewById
            // yields null and the following calls throw.
            Button buttonOK = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView textView = dialogView.findViewById(R.id.textView13);
            TextView textView2 = dialogView.findViewById(R.id.textView14);
            textView.setText("Sorry !!");
            textView2.setText("Cannot connect to Internet...Please check your connection!");
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish() does not end the activity at once, so startActivity on the next
                    // line still works. It is called through the fragment, which must still have a
                    // host when OK is clicked.
                    task.fragment.getActivity().finish();
                    task.fragment.startActivity(new Intent(task.fragment.getContext(), MainActivity.class));
                }
            });
            // Uses the fragment's activity as the dialog context. The dialog stays cancelable by
            // default, so closing it with back skips the restart.
            AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getContext());
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (error instanceof ServerError) {

            // Same dialog and OK behaviour as the NetworkError branch, telling of the server
            // instead of the connection, as in AudiobookErrorListener.
            ViewGroup viewGroup = task.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(task.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button buttonOK = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView textView = dialogView.findViewById(R.id.textView13);
            TextView textView2 = dialogView.findViewById(R.id.textView14);
            textView.setText("Sorry !!");
            textView2.setText("The system is busy. Please try again after some time!!");
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    task.fragment.getActivity().finish();
                    task.fragment.startActivity(new Intent(task.fragment.getContext(), MainActivity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getContext());
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (error instanceof AuthFailureError) {

            // Same dialog as above. Auth failures get the same wording as server failures.
            ViewGroup viewGroup = task.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(task.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button buttonOK = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView textView = dialogView.findViewById(R.id.textView13);
            TextView textView2 = dialogView.findViewById(R.id.textView14);
            textView.setText("Sorry !!");
            textView2.setText("The system is busy. Please try again after some time!!");
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    task.fragment.getActivity().finish();
                    task.fragment.startActivity(new Intent(task.fragment.getContext(), MainActivity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getContext());
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (error instanceof ParseError) {

            // A ParseError means a body came back that could not be turned into the request's
            // result. It gets the server-busy wording.
            ViewGroup viewGroup = task.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(task.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button buttonOK = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView textView = dialogView.findViewById(R.id.textView13);
            TextView textView2 = dialogView.findViewById(R.id.textView14);
            textView.setText("Sorry !!");
            textView2.setText("The system is busy. Please try again after some time!!");
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    task.fragment.getActivity().finish();
                    task.fragment.startActivity(new Intent(task.fragment.getContext(), MainActivity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getContext());
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (error instanceof NoConnectionError) {

            ViewGroup viewGroup = task.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(task.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button buttonOK = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView textView = dialogView.findViewById(R.id.textView13);
            TextView textView2 = dialogView.findViewById(R.id.textView14);
            textView.setText("Sorry !!");
            textView2.setText("Cannot connect to Internet...Please check your connection!");
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    task.fragment.getActivity().finish();
                    task.fragment.startActivity(new Intent(task.fragment.getContext(), MainActivity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getContext());
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } else if (error instanceof TimeoutError) {

            // A timeout gets the connection wording, the same as the network branches.
            ViewGroup viewGroup = task.fragment.rootView.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(task.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button buttonOK = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
            TextView textView = dialogView.findViewById(R.id.textView13);
            TextView textView2 = dialogView.findViewById(R.id.textView14);
            textView.setText("Sorry !!");
            textView2.setText("Cannot connect to Internet...Please check your connection!");
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    task.fragment.getActivity().finish();
                    task.fragment.startActivity(new Intent(task.fragment.getContext(), MainActivity.class));
                }
            });
            AlertDialog.Builder builder = new AlertDialog.Builder(task.fragment.getContext());
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            // Each error builds and shows a new dialog. None is reused or checked for, so repeated
            // errors while the fragment is added stack dialogs.
            alertDialog.show();
        }
    }
}
