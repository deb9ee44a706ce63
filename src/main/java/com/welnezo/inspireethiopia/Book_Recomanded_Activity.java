/*
 * Loads a list of books from a remote JSON endpoint and shows them in a two-column staggered grid.
 * onCreate prepares the shared book_list and starts Load_Event, whose doInBackground only builds a
 * Volley GET request and queues it on the app's request queue. When the response arrives, its
 * listener parses a JSON array into Book_Model rows, appends them to book_list and attaches a new
 * Book_Adapter to the RecyclerView. On a request error of the listed types, it shows a custom
 * dialog whose button closes this screen and opens MainActivity, unless the screen is already
 * finishing.
 */
package com.welnezo.inspireethiopia;

import Model.Book_Model;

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
import androidx.appcompat.app.AppCompatActivity;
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
import com.android.volley.toolbox.StringRequest;
import network.VolleySingleton;
import com.welnezo.inspireethiopia.Adapter.Book_Adapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that lists books. Its fields are public and shared with the inner Load_Event task and its
 * anonymous Volley listeners.
 */
public class Book_Recomanded_Activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Reassigned in onResponse. The adapter that ends up on the RecyclerView is the one built
     * there, not the one made in onCreate.
     */
    public Book_Adapter book_adapter;
    /**
     * Filled only by onResponse, which appends to it. onCreate creates it empty before the request
     * is queued.
     */
    public List<Book_Model> book_list;
    public FirebaseAnalytics mFirebaseAnalytics;
    public ImageView back_btn;
    /**
     * Endpoint queried with GET. It must answer with a JSON array of book objects for onResponse
     * to parse them.
     */
    private final static String URL_PRODUCTS = "https://content.example/api/book";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book__recomanded_);
        recyclerView = findViewById(R.id.book_recycler_view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // getSupportActionBar returns null when the theme provides no action bar, so these two
        // calls need a theme that has one.
        getSupportActionBar().setTitle("Book");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before Load_Event runs, since the response listener appends to it.
        book_list = new ArrayList<>();
        // Only queues the request and returns. The rows come later through onResponse, so the grid
        // stays empty until then.
        new Load_Event().execute();

        // The RecyclerView is given an adapter only in onResponse, which builds a new Book_Adapter
        // over the same list.
        book_adapter = new Book_Adapter(this,book_list);

        // Two columns scrolling vertically. Item heights may differ, so rows are not aligned
        // across the columns.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it does not
        // re-measure itself on those changes.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Task whose only job is to create and queue the Volley request. Nothing is read from params,
     * no progress is published and no result is returned.
     */
    public class Load_Event extends AsyncTask<String, String, Void>{
        @Override
        public Void doInBackground(String... params) {
            // GET request whose body comes back as a String. The two listeners below handle the
            // parsed result and the failures.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // Throws JSONException when the body is not a JSON array, for
                                // example a JSON object or an HTML error page, which lands in the
                                // catch below.
                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; i<jsonArray.length(); i++){
                                    // Each element must be an object with all eight keys below.
                                    // getString throws JSONException for a missing key and
                                    // converts numbers to their text.
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    Book_Model Event_model = new Book_Model(
                                            jsonObject.getString("id"),
                                            jsonObject.getString("Book_Title"),
                                            jsonObject.getString("Book_Description"),
                                            jsonObject.getString("Book_Reference"),
                                            jsonObject.getString("pdf_file"),
                                            jsonObject.getString("cover_image"),
                                            jsonObject.getString("Pulto_link"),
                                            jsonObject.getString("created_at")
                                    );
                                    // Nothing here clears the list first, so every parsed response
                                    // adds to what is already there.
                                    book_list.add(Event_model);
                                }
                                // Built only after the loop, so the grid shows nothing until the
                                // whole array has parsed. Example: for an array of three books
                                // whose second lacks "cover_image", the first book is appended,
                                // the second throws, the catch runs and no adapter is set. For
                                // "[]" the loop is skipped and an adapter over the empty list is
                                // set.
                                book_adapter = new Book_Adapter(getBaseContext(),book_list);
                                recyclerView.setAdapter(book_adapter);
                            }catch (JSONException e){
                                e.printStackTrace();
                                // Shows the raw exception text, such as the message naming a
                                // missing key, as a long toast.
                                Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Nothing is shown once the user has left the screen.
                            if (isFinishing()) {
                                return;
                            }
                            // The first matching instanceof wins, so the order of these checks
                            // decides which branch runs for a given error. An error whose type is
                            // none of the six listed, such as a plain VolleyError, shows nothing.
                            if (error instanceof NetworkError) {
                                // The content frame only supplies layout params to the inflated
                                // view, since inflate is called with attachToRoot false.
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                //then we will inflate the custom alert dialog xml that we created
                                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                                // These three ids must exist in network_error_for_order_dialog.
                                // Otherwise findViewById returns null and the setText calls below
                                // throw.
                                Button done = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                                TextView textView13 = dialogView.findViewById(R.id.textView13);
                                TextView textView14 = dialogView.findViewById(R.id.textView14);
                                textView13.setText("Sorry !!");
                                textView14.setText("Cannot connect to Internet...Please check your connection!");
                                //Now we need an AlertDialog.Builder object
                                AlertDialog.Builder builder = new AlertDialog.Builder(Book_Recomanded_Activity.this);
                                // The builder is given the activity itself, since an AlertDialog
                                // needs an activity context to show its window.
                                builder.setView(dialogView);
                                //finally creating the alert dialog and displaying it
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                // The button is the dialog's only way out to MainActivity. The
                                // dialog is not dismissed in this handler.
                                done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // finish removes this screen from the back stack, so
                                        // pressing Back from MainActivity does not return to this
                                        // list.
                                        finish();
                                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                                    }
                                });
                            } else if (error instanceof ServerError) {
                                // Same dialog, text and button as the NetworkError branch, shown
                                // when the server answered with an error response.
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                //then we will inflate the custom alert dialog xml that we created
                                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                                Button done = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                                TextView textView13 = dialogView.findViewById(R.id.textView13);
                                TextView textView14 = dialogView.findViewById(R.id.textView14);
                                textView13.setText("Sorry !!");
                                textView14.setText("Cannot connect to Internet...Please check your connection!");
                                //Now we need an AlertDialog.Builder object
                                AlertDialog.Builder builder = new AlertDialog.Builder(Book_Recomanded_Activity.this);
                                builder.setView(dialogView);
                                //finally creating the alert dialog and displaying it
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                                    }
                                });
                            } else if (error instanceof AuthFailureError) {
                                // Same dialog as above, for an AuthFailureError.
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                //then we will inflate the custom alert dialog xml that we created
                                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                                Button done = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                                TextView textView13 = dialogView.findViewById(R.id.textView13);
                                TextView textView14 = dialogView.findViewById(R.id.textView14);
                                textView13.setText("Sorry !!");
                                textView14.setText("Cannot connect to Internet...Please check your connection!");
                                //Now we need an AlertDialog.Builder object
                                AlertDialog.Builder builder = new AlertDialog.Builder(Book_Recomanded_Activity.this);
                                builder.setView(dialogView);
                                //finally creating the alert dialog and displaying it
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                                    }
                                });
                            } else if (error instanceof ParseError) {
                                // Same dialog as above, for a ParseError.
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                //then we will inflate the custom alert dialog xml that we created
                                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                                Button done = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                                TextView textView13 = dialogView.findViewById(R.id.textView13);
                                TextView textView14 = dialogView.findViewById(R.id.textView14);
                                textView13.setText("Sorry !!");
                                textView14.setText("Cannot connect to Internet...Please check your connection!");
                                //Now we need an AlertDialog.Builder object
                                AlertDialog.Builder builder = new AlertDialog.Builder(Book_Recomanded_Activity.this);
                                builder.setView(dialogView);
                                //finally creating the alert dialog and displaying it
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                                    }
                                });
                            } else if (error instanceof NoConnectionError) {
                                // Same dialog as above, for a NoConnectionError.
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                //then we will inflate the custom alert dialog xml that we created
                                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                                Button done = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                                TextView textView13 = dialogView.findViewById(R.id.textView13);
                                TextView textView14 = dialogView.findViewById(R.id.textView14);
                                textView13.setText("Sorry !!");
                                textView14.setText("Cannot connect to Internet...Please check your connection!");
                                //Now we need an AlertDialog.Builder object
                                AlertDialog.Builder builder = new AlertDialog.Builder(Book_Recomanded_Activity.this);
                                builder.setView(dialogView);
                                //finally creating the alert dialog and displaying it
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                                    }
                                });
                            } else if (error instanceof TimeoutError) {
                                // Same dialog as above, for a TimeoutError.
                                ViewGroup viewGroup = findViewById(android.R.id.content);
                                //then we will inflate the custom alert dialog xml that we created
                                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                                Button done = dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                                TextView textView13 = dialogView.findViewById(R.id.textView13);
                                TextView textView14 = dialogView.findViewById(R.id.textView14);
                                textView13.setText("Sorry !!");
                                textView14.setText("Cannot connect to Internet...Please check your connection!");
                                //Now we need an AlertDialog.Builder object
                                AlertDialog.Builder builder = new AlertDialog.Builder(Book_Recomanded_Activity.this);
                                builder.setView(dialogView);
                                //finally creating the alert dialog and displaying it
                                final AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                                done.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                        startActivity(new Intent(getBaseContext(), MainActivity.class));
                                    }
                                });
                            }
                        }
                    }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String , String> params = new HashMap<>();
                    return params;
                }
            };
            // The app's one request queue, on the application context.
            VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(stringRequest);
            // The task ends as soon as the request is queued. Parsing and the dialogs run in the
            // listeners when Volley delivers the outcome, not inside this task.
            return null;
        }
    }
}
