/*
 * Shows the comments on one shared question and lets the signed-in user add one. onCreate checks
 * sign-in, starts Comment_Async and sets an adapter over the empty book_list. Comment_Async only
 * queues a Volley GET. Its response fills book_list and installs a fresh adapter, and its error
 * listener shows a retry dialog for no-connection and timeout errors. onClick hands the new
 * comment and the user's details to Thoughts_Request_handler and then calls incrementCounter,
 * which bumps comment_count on the question's SolveIt document. The intent extra documentId keys
 * the fetch, the post and the counter, so the caller must supply it.
 */
package com.welnezo.inspireethiopia;

import Model.Shared_Community_Question_Comment_Model;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import network.VolleySingleton;
import com.welnezo.inspireethiopia.Adapter.Shared_Community_Comment_Adapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import repository.PlanRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Shared_Question_Comment_Activity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public Shared_Community_Question_Comment_Model read;
    public Shared_Community_Comment_Adapter dailyTip_user_comment_adapter;
    public EditText newComment_input;
    public FloatingActionButton Post_Comment_btn;
    /**
     * Replaced by a new handler on every post.
     */
    public Thoughts_Request_handler thoughts_request_handler;
    public View view;
    public String now;
    /**
     * Backing list shared by every adapter created here; Comment_Async appends to it, so the same
     * list object is shown before and after the response.
     */
    public List<Shared_Community_Question_Comment_Model> book_list;
    /**
     * Base address of the comments API; the question's documentId is appended as a path segment,
     * so a documentId of q1 fetches URL_Comments + "/q1".
     */
    private static final String URL_Comments ="https://community-api.example/api/comments";
    public PlanRepository fireFunction;

    /**
     * Default Firestore instance, obtained when the activity object is constructed.
     */
    public FirebaseFirestore db=FirebaseFirestore.getInstance();
    /**
     * Reads the SolveIt document named by shard_key. If it exists, comment_count is updated with
     * FieldValue.increment(1); otherwise the creation path runs. The method always returns null, so callers
     * cannot wait on or chain the update. The work happens only in the success listener, and a
     * failed read does nothing.
     */
    public Task<Void> incrementCounter(String shard_key) {
        DocumentReference shardRef = db.collection("SolveIt").document(shard_key);

            // get() is asynchronous: the listener below runs after this method has already
            // returned.
            Task<DocumentSnapshot> counter=shardRef.get();
            counter.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    if (documentSnapshot.exists()) {
                        shardRef.update("comment_count", FieldValue.increment(1));
                    } else {
                        // Passes the intent extra id, not shard_key, to the creation path.
                        create_comment_counter_if_not_exist(getIntent().getStringExtra("id"));
                    }

                }
            });


        return null;
    }

    public void create_comment_counter_if_not_exist(String id){

        }

    /**
     * Answers true only when an active network exists and reports itself both available and
     * connected. No active network gives false, and any exception while asking is logged and also
     * gives false.
     */
    public boolean isConnected(){
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }
    @Override
    public void onClick(View view) {

        // Only the send button is registered with this listener in onCreate, but the id is still
        // checked.
        if (view.getId()==R.id.send_comment_daily_tip2){
            // An empty field does nothing; text of only spaces has a nonzero length and is sent.
            if (newComment_input.getText().length()!=0) {
                // With three s letters the seconds are zero-padded to three digits, so 14:05:07
                // formats as 14:05:007.
                SimpleDateFormat nowThe= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
                now = nowThe.format(new Date());
                // A fresh handler is built for each post, on the base context.
                thoughts_request_handler= new Thoughts_Request_handler(getBaseContext());

              // The signed-in user is dereferenced directly; a user without a photo sends an empty
              // photo URL.
              thoughts_request_handler.addDataToDatabase(getIntent().getStringExtra("documentId"), FirebaseAuth.getInstance().getCurrentUser().getUid(),newComment_input.getText().toString(),
                      FirebaseAuth.getInstance().getCurrentUser().getDisplayName(),FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl()==null ? "" : FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString());
              // Started right after the post request without waiting for it, so the counter and
              // the stored comment are updated independently of each other.
              incrementCounter(getIntent().getStringExtra("documentId"));

               // Cleared at once, before either request has completed.
               newComment_input.setText("");
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_question_comment);
        // Requires a theme that provides an action bar.
        getSupportActionBar().setTitle("Comments");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView=findViewById(R.id.shared_thought_question_recycle_view);
        newComment_input=findViewById(R.id.user_comment_dailytip2);
        Post_Comment_btn=findViewById(R.id.send_comment_daily_tip2);
        Post_Comment_btn.setOnClickListener(this);

        book_list=new ArrayList<>();

        // finish() does not return from onCreate, so the setup below still runs for this instance.
        if(FirebaseAuth.getInstance().getCurrentUser()==null){
            startActivity(new Intent(this,LoginPage.class));
            finish();

        }
        // Runs doInBackground off the main thread, but that only queues the request; the rows
        // arrive later through onResponse.
        new Comment_Async().execute();

    // An adapter over the still-empty list, so the RecyclerView has one until onResponse replaces
    // it.
    dailyTip_user_comment_adapter=new Shared_Community_Comment_Adapter(getBaseContext(),book_list,this);
    // One span in vertical orientation lays the rows out as a single column.
    StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
       recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(dailyTip_user_comment_adapter);

    }

    /**
     * Started once from onCreate; each run appends the whole fetched list to book_list again.
     */
    public class Comment_Async extends AsyncTask<String,String,Void>
    {

        @Override
        public Void doInBackground(String... strings) {

        StringRequest jsonArrayRequest=new StringRequest(Request.Method.GET, URL_Comments + "/"+ getIntent().
                getStringExtra("documentId"), new Response.Listener<String>() {

            // Volley delivers this callback on the main thread, which lets it touch recyclerView
            // directly.
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject;
                try {
                    // The response must be a top-level JSON array, and every element needs
                    // id, comment, user_img, uid, user_name and created_at. A missing key throws,
                    // which stops the loop and skips the adapter swap. Items already appended stay
                    // in book_list.
                    JSONArray jsonArray=new JSONArray(response);


                    for (int i=0;i<jsonArray.length();i++){

                        jsonObject=jsonArray.getJSONObject(i);


                        book_list.add( new Shared_Community_Question_Comment_Model(jsonObject.getString("comment"),
                                jsonObject.getString("user_img"),jsonObject.getString("uid"),
                                jsonObject.getString("user_name"),jsonObject.getString("created_at")
                                ).withId(jsonObject.getString("id")));

                    }
                    // A new adapter over the filled list replaces the one from onCreate instead of
                    // notifying it.
                    dailyTip_user_comment_adapter=new Shared_Community_Comment_Adapter(getBaseContext(),book_list,Shared_Question_Comment_Activity.this);
                    recyclerView.setAdapter(dailyTip_user_comment_adapter);


                } catch (JSONException e) {
                    // Parse failures only go to the stack trace; nothing is shown to the user.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing is shown once the user has left the screen.
                if (isFinishing()) {
                    return;
                }

                // Only NoConnectionError and TimeoutError show a dialog; any other VolleyError is
                // ignored here.
                if(error instanceof NoConnectionError){


                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                    Button ok_btn= dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                    Button goto_offline=dialogView.findViewById(R.id.go_to_offline);
                    TextView title=dialogView.findViewById(R.id.textView13);
                    TextView message=dialogView.findViewById(R.id.textView14);
                    title.setText("Sorry !!");
                    message.setText("Cannot connect to Internet...Please check your connection!");
                    goto_offline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens Download_Audio_Offline_Activity and leaves this screen open
                            // beneath it.
                            startActivity(new Intent(getBaseContext(),Download_Audio_Offline_Activity.class));
                        }
                    });
                    ok_btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            // Rechecks connectivity: when connected it opens MainActivity and
                            // closes this screen, otherwise it shows a toast and the dialog stays
                            // up.
                            if (isConnected()){
                                Intent intent= new Intent (getBaseContext(), MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                Toast.makeText(getBaseContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                    AlertDialog.Builder buildder =  new AlertDialog.Builder(Shared_Question_Comment_Activity.this)
                            .setView(dialogView);
                    buildder.create().show();

                }
                else if (error instanceof TimeoutError){

                        // Builds the same dialog, texts and buttons as the no-connection branch.
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.network_error_for_order_dialog, viewGroup, false);
                        Button ok_btn= dialogView.findViewById(R.id.thankyou_dialog_ok_btn);
                        Button goto_offline=dialogView.findViewById(R.id.go_to_offline);
                        TextView title=dialogView.findViewById(R.id.textView13);
                        TextView message=dialogView.findViewById(R.id.textView14);
                        title.setText("Sorry !!");
                        message.setText("Cannot connect to Internet...Please check your connection!");
                        goto_offline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getBaseContext(),Download_Audio_Offline_Activity.class));
                            }
                        });
                        ok_btn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                if (isConnected()){
                                    Intent intent= new Intent ( Shared_Question_Comment_Activity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    Toast.makeText(getBaseContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
                                }
                            }

                        });
                        AlertDialog.Builder buildder =  new AlertDialog.Builder(Shared_Question_Comment_Activity.this)
                                .setView(dialogView);
                        buildder.create().show();

                }

            }
        }) {


            // An empty map, so no form parameters are added to the request.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> dailyTip_params=new HashMap<String, String>();
                return dailyTip_params;
            }
        };
        // The app's one request queue, on the application context.
        VolleySingleton.getInstance(getBaseContext()).addToRequestQueue(jsonArrayRequest);

            // Returns as soon as the request is queued, before any response.
            return null;
        }
    }

    private boolean ReadUserComments(){
        return true;
    }


}
