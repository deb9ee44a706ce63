/*
 * Handles a failed article fetch reported by Volley. If the fragment is no longer attached it does
 * nothing; otherwise it shows a short toast with the error text. For network, server,
 * authentication, parse, no-connection and timeout errors it also opens a modal dialog built from
 * the network_error_for_order_dialog layout, always with the same apology text. The dialog's OK
 * button finishes the hosting activity and starts MainActivity. Any other VolleyError subtype gets
 * only the toast. All screen access goes through the task's fragment field: its rootView, its
 * context and its activity.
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

public class ArticleErrorListener implements Response.ErrorListener {
    /**
     * The task that issued the request. Its fragment field is the only route to the views, context
     * and activity used below.
     */
    public final ArticleListFragment.FetchArticlesTask fetchTask;

    /**
     * ArticleListFragment's task makes one of these for each request it builds in doInBackground.
     */
    public ArticleErrorListener(ArticleListFragment.FetchArticlesTask task){
        fetchTask = task;
    }
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Nothing is shown once the user has left the screen.
        if (!fetchTask.fragment.isAdded()) {
            return;
        }

        // The fixed prefix is joined with volleyError.toString(), so the toast shows the error
        // class and its message.
        Toast.makeText(fetchTask.fragment.getContext(), "Error Still Happend Here"+volleyError.toString(), Toast.LENGTH_SHORT).show();
        // Branches are tested in order and the first instanceof match wins. Each branch builds an
        // identical dialog, so only the matched class differs between them.
        if (volleyError instanceof NetworkError) {
            // The looked-up ViewGroup is passed to inflate only so the root view gets layout
            // parameters. Because attachToRoot is false, the view is not added to it and can be
            // handed to the dialog. If the lookup returns null, inflate still works without those
            // parameters.
            ViewGroup viewGroup = fetchTask.fragment.rootView.findViewById(android.R.id.content);
            View customView = LayoutInflater.from(fetchTask.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button btn_ok = customView.findViewById(R.id.thankyou_dialog_ok_btn);

            // Both text views are overwritten, so whatever text the layout defines is replaced by
            // the apology message.
            TextView title = customView.findViewById(R.id.textView13);
            TextView subTitle = customView.findViewById(R.id.textView14);
            title.setText("Sorry !!");
            subTitle.setText("Cannot connect to Internet...Please check your connection!");
            AlertDialog.Builder builder = new AlertDialog.Builder(fetchTask.fragment.getContext());
            builder.setView(customView);
            // The dialog is created before the click handler is set. The handler never calls
            // dismiss; it leaves the screen by finishing the activity instead.
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK does not retry the fetch. It finishes the current activity and launches
                    // MainActivity, so the user returns to the main screen.
                    fetchTask.fragment.getActivity().finish();
                    fetchTask.fragment.startActivity(new Intent(fetchTask.fragment.getContext(), MainActivity.class));
                }
            });
            // Showing the dialog needs an attached fragment with a context, which the isAdded
            // check at the top ensures for this callback.
            dialog.show();
        }else if (volleyError instanceof ServerError) {
            ViewGroup viewGroup = fetchTask.fragment.rootView.findViewById(android.R.id.content);
            View customView = LayoutInflater.from(fetchTask.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button btn_ok = customView.findViewById(R.id.thankyou_dialog_ok_btn);

            TextView title = customView.findViewById(R.id.textView13);
            TextView subTitle = customView.findViewById(R.id.textView14);
            title.setText("Sorry !!");
            subTitle.setText("Cannot connect to Internet...Please check your connection!");
            AlertDialog.Builder builder = new AlertDialog.Builder(fetchTask.fragment.getContext());
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchTask.fragment.getActivity().finish();
                    fetchTask.fragment.startActivity(new Intent(fetchTask.fragment.getContext(), MainActivity.class));
                }
            });
            dialog.show();
        }else if (volleyError instanceof AuthFailureError) {
            ViewGroup viewGroup = fetchTask.fragment.rootView.findViewById(android.R.id.content);
            View customView = LayoutInflater.from(fetchTask.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button btn_ok = customView.findViewById(R.id.thankyou_dialog_ok_btn);

            TextView title = customView.findViewById(R.id.textView13);
            TextView subTitle = customView.findViewById(R.id.textView14);
            title.setText("Sorry !!");
            subTitle.setText("Cannot connect to Internet...Please check your connection!");
            AlertDialog.Builder builder = new AlertDialog.Builder(fetchTask.fragment.getContext());
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchTask.fragment.getActivity().finish();
                    fetchTask.fragment.startActivity(new Intent(fetchTask.fragment.getContext(), MainActivity.class));
                }
            });
            dialog.show();
        }else if (volleyError instanceof ParseError) {
            ViewGroup viewGroup = fetchTask.fragment.rootView.findViewById(android.R.id.content);
            View customView = LayoutInflater.from(fetchTask.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button btn_ok = customView.findViewById(R.id.thankyou_dialog_ok_btn);

            TextView title = customView.findViewById(R.id.textView13);
            TextView subTitle = customView.findViewById(R.id.textView14);
            title.setText("Sorry !!");
            subTitle.setText("Cannot connect to Internet...Please check your connection!");
            AlertDialog.Builder builder = new AlertDialog.Builder(fetchTask.fragment.getContext());
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchTask.fragment.getActivity().finish();
                    fetchTask.fragment.startActivity(new Intent(fetchTask.fragment.getContext(), MainActivity.class));
                }
            });
            dialog.show();
        }else if (volleyError instanceof NoConnectionError) {
            ViewGroup viewGroup = fetchTask.fragment.rootView.findViewById(android.R.id.content);
            View customView = LayoutInflater.from(fetchTask.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button btn_ok = customView.findViewById(R.id.thankyou_dialog_ok_btn);

            TextView title = customView.findViewById(R.id.textView13);
            TextView subTitle = customView.findViewById(R.id.textView14);
            title.setText("Sorry !!");
            subTitle.setText("Cannot connect to Internet...Please check your connection!");
            AlertDialog.Builder builder = new AlertDialog.Builder(fetchTask.fragment.getContext());
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchTask.fragment.getActivity().finish();
                    fetchTask.fragment.startActivity(new Intent(fetchTask.fragment.getContext(), MainActivity.class));
                }
            });
            dialog.show();
        }else if (volleyError instanceof TimeoutError) {
            ViewGroup viewGroup = fetchTask.fragment.rootView.findViewById(android.R.id.content);
            View customView = LayoutInflater.from(fetchTask.fragment.getContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
            Button btn_ok = customView.findViewById(R.id.thankyou_dialog_ok_btn);

            TextView title = customView.findViewById(R.id.textView13);
            TextView subTitle = customView.findViewById(R.id.textView14);
            title.setText("Sorry !!");
            subTitle.setText("Cannot connect to Internet...Please check your connection!");
            AlertDialog.Builder builder = new AlertDialog.Builder(fetchTask.fragment.getContext());
            builder.setView(customView);
            AlertDialog dialog = builder.create();
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchTask.fragment.getActivity().finish();
                    fetchTask.fragment.startActivity(new Intent(fetchTask.fragment.getContext(), MainActivity.class));
                }
            });
            dialog.show();
        }
    }
}
