/*
 * Loads a JSON array of FAQ entries from a fixed endpoint with Volley and shows them as a
 * single-column list of FAQ_Model rows, each holding a question, an answer and a creation time.
 * onCreate attaches an FAQ_Adapter over the still-empty list right away, starts FAQ_Asyc and then
 * sets the layout manager. FAQ_Asyc only queues the request on the queue held by VolleySingleton.
 * Its response listener fills the shared list and attaches a fresh adapter. Its error listener
 * always shows a toast with the error text, and for six error types it also shows a dialog whose
 * OK button opens MainActivity.
 */
package com.welnezo.inspireethiopia;

import Model.FAQ_Model;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welnezo.inspireethiopia.Adapter.FAQ_Adapter;

import com.android.volley.RequestQueue;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.StringRequest;
import network.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQ_Activity extends AppCompatActivity {
    private static final String URL_PRODUCTS = "https://app-backend.example/api/faq";

    public ProgressBar progressBar;
    public RequestQueue requestQueue;
    public ProgressDialog progressDialog;

    public RecyclerView faq_recyle_view;
    /**
     * Created before the request starts and shared with the response listener, which appends the
     * parsed entries to it.
     */
    public List<FAQ_Model> faq_modelsList;
    public FAQ_Adapter faq_adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_a_q_);

        faq_modelsList = new ArrayList<>();

        faq_recyle_view = findViewById(R.id.home_recycle_view);

        faq_adapter = new FAQ_Adapter(getBaseContext(), faq_modelsList);
        // Attaching an adapter over the empty list now means the RecyclerView has one even before
        // any data arrives.
        faq_recyle_view.setAdapter(faq_adapter);

        FAQ_Asyc faq_asyc = new FAQ_Asyc();
        // execute returns at once. The list stays empty until the response listener runs on the
        // main thread.
        faq_asyc.execute();
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        faq_recyle_view.setLayoutManager(staggeredGridLayoutManager);
        faq_recyle_view.setHasFixedSize(true);
        // Attaches the same adapter instance again, after the layout manager is in place.
        faq_recyle_view.setAdapter(faq_adapter);
    }

    public class FAQ_Asyc extends AsyncTask<String, String, Void> {

        @Override
        public Void doInBackground(String... strings) {
            // A GET request whose listeners Volley calls on the main thread, so they may update
            // views directly.
            StringRequest stringApiRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The body must be a top-level JSON array. Anything else throws
                        // JSONException, which ends in the toast below.
                        JSONArray faqs = new JSONArray(response);
                        for (int i = 0; i < faqs.length(); i++) {
                            JSONObject faq_obj = faqs.getJSONObject(i);
                            // Each element needs "FAQ_Questions", "FAQ_Answers" and "created_at".
                            // A missing key throws and stops the loop, leaving earlier entries in
                            // the list with no new adapter attached. For example, if element 3
                            // lacks "created_at", elements 0 to 2 stay in faq_modelsList.
                            faq_modelsList.add(new FAQ_Model(faq_obj.getString("FAQ_Questions"), faq_obj.getString("FAQ_Answers"), faq_obj.getString("created_at")));
                        }
                        // Replaces the adapter that was attached in onCreate with a new one over
                        // the same list.
                        faq_adapter=new FAQ_Adapter(getBaseContext(),faq_modelsList);
                        faq_recyle_view.setAdapter(faq_adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Shows the exception text to the user as a long toast.
                        Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Nothing is shown once the user has left the screen.
                    if (isFinishing()) {
                        return;
                    }
                    // Every error reaches this toast, including types that no branch below
                    // handles, so those types show only the toast.
                    Toast.makeText(getBaseContext(), error.toString(), Toast.LENGTH_SHORT).show();

                    // Each handled type gets the same dialog and the same OK behaviour.
                    if (error instanceof NetworkError) {

                        // The content root serves only as the parent for layout params. Because
                        // attachToRoot is false, the dialog hosts the view instead of the screen.
                        final ViewGroup vg = findViewById(android.R.id.content);

                        @SuppressLint("InflateParams") View view = LayoutInflater
                                .from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, vg, false);
                        Button btn_ok = view.findViewById(R.id.thankyou_dialog_ok_btn);
                        TextView title = view.findViewById(R.id.textView13);
                        TextView textView = view.findViewById(R.id.textView14);

                        title.setText("Sorry !!");

                        textView.setText("Cannot connect to Internet...Please check your connection!");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Only opens MainActivity and doesn't finish this screen, so Back
                                // can return here. This differs from Event_Activity, which
                                // finishes first.
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        // The dialog is built from the activity itself, since a dialog window
                        // needs an activity context.
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQ_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof ServerError) {

                        // Server errors get the same dialog as network errors.
                        final ViewGroup vg = findViewById(android.R.id.content);

                        @SuppressLint("InflateParams") View view = LayoutInflater
                                .from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, vg, false);
                        Button btn_ok = view.findViewById(R.id.thankyou_dialog_ok_btn);
                        TextView title = view.findViewById(R.id.textView13);
                        TextView textView = view.findViewById(R.id.textView14);

                        title.setText("Sorry !!");

                        textView.setText("Cannot connect to Internet...Please check your connection!");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQ_Activity.this);

                        alert.setView(view);
                        alert.create().show();

                    } else if (error instanceof AuthFailureError) {

                        // Authentication failures get the same dialog text.
                        final ViewGroup vg = findViewById(android.R.id.content);

                        @SuppressLint("InflateParams") View view = LayoutInflater
                                .from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, vg, false);
                        Button btn_ok = view.findViewById(R.id.thankyou_dialog_ok_btn);
                        TextView title = view.findViewById(R.id.textView13);
                        TextView textView = view.findViewById(R.id.textView14);

                        title.setText("Sorry !!");

                        textView.setText("Cannot connect to Internet...Please check your connection!");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQ_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof ParseError) {
                        // A ParseError from Volley shows the dialog. A JSONException inside
                        // onResponse shows only a toast.
                        final ViewGroup vg = findViewById(android.R.id.content);

                        @SuppressLint("InflateParams") View view = LayoutInflater
                                .from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, vg, false);
                        Button btn_ok = view.findViewById(R.id.thankyou_dialog_ok_btn);
                        TextView title = view.findViewById(R.id.textView13);
                        TextView textView = view.findViewById(R.id.textView14);

                        title.setText("Sorry !!");

                        textView.setText("Cannot connect to Internet...Please check your connection!");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQ_Activity.this);

                        alert.setView(view);
                        alert.create().show();

                    } else if (error instanceof NoConnectionError) {

                        // Also shows the same dialog, with the same OK behaviour.
                        final ViewGroup vg = findViewById(android.R.id.content);

                        @SuppressLint("InflateParams") View view = LayoutInflater
                                .from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, vg, false);
                        Button btn_ok = view.findViewById(R.id.thankyou_dialog_ok_btn);
                        TextView title = view.findViewById(R.id.textView13);
                        TextView textView = view.findViewById(R.id.textView14);

                        title.setText("Sorry !!");

                        textView.setText("Cannot connect to Internet...Please check your connection!");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQ_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof TimeoutError) {

                        // A timeout shows the same dialog as well.
                        final ViewGroup vg = findViewById(android.R.id.content);

                        @SuppressLint("InflateParams") View view = LayoutInflater
                                .from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, vg, false);
                        Button btn_ok = view.findViewById(R.id.thankyou_dialog_ok_btn);
                        TextView title = view.findViewById(R.id.textView13);
                        TextView textView = view.findViewById(R.id.textView14);

                        title.setText("Sorry !!");

                        textView.setText("Cannot connect to Internet...Please check your connection!");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // As in the other branches, this screen stays open underneath
                                // MainActivity.
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(FAQ_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    }

                }
            }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    // Returns an empty map, so no form parameters are attached to the request.
                    final HashMap<String, String> params = new HashMap<>();

                    return params;
                }
            };
            // Adds the request to the queue held by VolleySingleton, passing the base context. The
            // listeners above run when Volley finishes.
            VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(stringApiRequest);
            // Returns once the request is queued, before any response arrives.
            return null;
        }
    }
}
