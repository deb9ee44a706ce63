/*
 * Loads a JSON array of events from a fixed endpoint with Volley and shows them as a single-column
 * list of Event_Model rows. onCreate binds the RecyclerView, starts Load_Event and then sets the
 * layout manager. Load_Event only builds a StringRequest and adds it to the queue held by
 * VolleySingleton, so the data arrives later through the Volley listeners. On success each array
 * element is added to the shared event_list and a new Event_Adapter over that list is attached. On
 * one of six Volley error types a dialog is shown, and its OK button closes this screen and opens
 * MainActivity.
 */
package com.welnezo.inspireethiopia;

import Model.Event_Model;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.welnezo.inspireethiopia.Adapter.Event_Adapter;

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

public class Event_Activity extends AppCompatActivity {
    private static final String URL_PRODUCTS = "https://app-backend.example/api/event";

    /**
     * Created in onCreate before the request starts. The response listener appends to this same
     * list.
     */
    public List<Event_Model> event_list;
    public RecyclerView recyclerView;
    public Event_Adapter event_adapter;
    public ImageView back_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_);

        recyclerView = findViewById(R.id.event_recycler_view);
        event_list = new ArrayList<>();


        // Requires a theme that provides a support action bar. getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Load_Event load_event = new Load_Event();
        // execute returns at once, so event_list is still empty when the lines below run. Rows
        // appear only after the response listener attaches its adapter.
        load_event.execute();
        event_adapter = new Event_Adapter(this, event_list);
        // A span count of 1, vertical, gives a single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);

    }

    /**
     * The background work is only building and queueing the request. doInBackground returns null
     * and nothing runs after it, so the results come only through the Volley listeners.
     */
    public class Load_Event extends AsyncTask<String, String, Void> {

        @Override
        public Void doInBackground(String... strings) {

            // Volley calls both listeners on the main thread, which is why they can touch views
            // and show dialogs directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The body must be a top-level JSON array. An object or malformed text
                        // throws JSONException, and the catch below turns it into a toast.
                        JSONArray events = new JSONArray(response);
                        for (int i = 0; i < events.length(); i++) {
                            JSONObject eventObject = events.getJSONObject(i);
                            // Every element must hold all six keys, or getString throws and stops
                            // the loop. For example, if element 2 of 5 lacks "Event_Notice",
                            // elements 0 and 1 are already in event_list but no adapter is
                            // attached.
                            event_list.add(new Event_Model(eventObject.getString("Event_Title"),
                                    eventObject.getString("Event_Description"),
                                    eventObject.getString("Event_Time"),
                                    eventObject.getString("Event_org"),
                                    eventObject.getString("Event_Notice"),
                                    eventObject.getString("cover_image")));

                        }
                        // Built over the same event_list, so the adapter shows every item appended
                        // so far.
                        event_adapter = new Event_Adapter(getBaseContext(), event_list);
                        recyclerView.setAdapter(event_adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Shows the exception text itself to the user for as long as a long toast
                        // lasts.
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

                    // Each handled error type leads to the same dialog text. A VolleyError of any
                    // other type falls through and shows nothing.
                    if (error instanceof NetworkError) {

                        // The activity's content root is passed as the parent so the inflated
                        // layout gets proper layout params. Because attachToRoot is false, the
                        // view isn't added to the screen, and the dialog hosts it instead.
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
                                // Finishing first removes this screen from the back stack, so Back
                                // from MainActivity doesn't return here.
                                finish();
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        // The builder is given the activity rather than getBaseContext, since a
                        // dialog window needs an activity context to attach to.
                        AlertDialog.Builder alert = new AlertDialog.Builder(Event_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof ServerError) {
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
                                finish();
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(Event_Activity.this);

                        alert.setView(view);
                        alert.create().show();

                    } else if (error instanceof AuthFailureError) {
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
                                finish();
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(Event_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof ParseError) {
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
                                finish();
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(Event_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof NoConnectionError) {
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
                                finish();
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(Event_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    } else if (error instanceof TimeoutError) {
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
                                finish();
                                startActivity(new Intent(getBaseContext(), MainActivity.class));
                            }
                        });
                        AlertDialog.Builder alert = new AlertDialog.Builder(Event_Activity.this);

                        alert.setView(view);
                        alert.create().show();
                    }

                }

            }) {
                // Returns an empty map, so no form parameters are attached to the request.
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    final HashMap<String, String> params = new HashMap<>();

                    return params;
                }
            };
            // The singleton is given the application context, which ties its queue to the
            // application's lifetime rather than to this activity.
            VolleySingleton.getInstance(getBaseContext().getApplicationContext()).addToRequestQueue(stringRequest);
            // Returns as soon as the request is queued. The response has not arrived yet at this
            // point.
            return null;
        }
    }
}
