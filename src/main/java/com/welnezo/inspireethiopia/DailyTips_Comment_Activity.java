/*
 * Shows the comments posted on one daily tip topic and lets the signed-in user add a comment.
 * onCreate registers a Firestore snapshot listener on Daily_Tip_Comments, filtered by the "id"
 * intent extra. Each added document becomes a DailyTip_User_Comment_Model, is appended to
 * book_list and is shown through the adapter. onClick builds a comment map from the input text and
 * the current user's profile, adds it to the same collection, and then calls incrementCounter to
 * raise the topic's count in Comment_Counter. The listener registration is kept in a field so that
 * onDestroy can remove it.
 */
package com.welnezo.inspireethiopia;

import Model.DailyTip_User_Comment_Model;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.welnezo.inspireethiopia.Adapter.DailyTip_User_Comment_Adapter;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import repository.CommentFailureListener;
import repository.CommentSuccessListener;
import repository.PlanRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyTips_Comment_Activity extends AppCompatActivity implements View.OnClickListener {
    public EditText newComment_input;

    /**
     * Used by the comment listener and by incrementCounter; the comment write itself goes through
     * PlanRepository's own db handle.
     */
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public RecyclerView recyclerView;
    public DailyTip_User_Comment_Adapter dailyTip_user_comment_adapter;
    public FloatingActionButton Post_Comment_btn;
    /**
     * Shared between the snapshot listener, which appends to it, and the adapter built from it,
     * which is told to refresh after each append.
     */
    public List<DailyTip_User_Comment_Model> book_list;
    /**
     * Holds the most recently converted comment; it is overwritten on every added document.
     */
    public DailyTip_User_Comment_Model read;
    public View view;
    /**
     * Timestamp string of the last posted comment, stored as its created_at field.
     */
    public String now;
    public ListenerRegistration listenerRegistration;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_tips__comment_);
        getSupportActionBar().setTitle("DailyTipsComment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.user_comment_daily_tips_recycle_view);
        newComment_input = findViewById(R.id.user_comment_dailytip);
        Post_Comment_btn = findViewById(R.id.send_comment_daily_tip);
        Post_Comment_btn.setOnClickListener(this);

        // The list has to exist before the listener is registered, because the listener's callback
        // appends to it.
        book_list = new ArrayList<>();
            // With no signed-in user the login page is opened and this activity finished; finish() only
            // schedules the close, so the rest of onCreate still runs.
            if(FirebaseAuth.getInstance().getCurrentUser()==null){
                startActivity(new Intent(DailyTips_Comment_Activity.this, LoginPage.class));
                finish();
        }
            /*
                    Constantly monitor the comments of this topic
                    as they change
             */
            listenerRegistration = db.collection("Daily_Tip_Comments")
                    .whereEqualTo("topic_id",getIntent().getStringExtra("id"))
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(QuerySnapshot queryDocumentSnapshots
                                , FirebaseFirestoreException e) {
                            // On a listener error the message is logged and the callback returns
                            // before the snapshot is read.
                            if(e!=null){
                                Log.d("firestoremessage",e.getMessage());
                                return;
                            }
                            // On the first event Firestore reports every matching document as
                            // ADDED, so the initial load and later arrivals take the same path.
                            for(DocumentChange doc:queryDocumentSnapshots.getDocumentChanges()){
                                // Only ADDED changes are handled; others leave book_list
                                // untouched, so the list only grows while the screen is open.
                                if(doc.getType()== DocumentChange.Type.ADDED){
                                    String id = doc.getDocument().getId();
                                    // The "empty" toast shows only when getDocuments() has no
                                    // entries, and then this change is not added.
                                    if(queryDocumentSnapshots.getDocuments().size() == 0){
                                        Toast.makeText(DailyTips_Comment_Activity.this,"empty",Toast.LENGTH_SHORT).show();
                                    }else {
                                        read = doc.getDocument().toObject(DailyTip_User_Comment_Model.class);
                                        book_list.add(read);
                                        dailyTip_user_comment_adapter.notifyDataSetChanged();
                                        // Scrolls toward the end so that the newly appended
                                        // comment comes into view.
                                        recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount());
                                    }
                                }
                            }
                        }
                    });

            // Built after the listener is registered; snapshot events are delivered later on the
            // main thread, after onCreate has returned, so the adapter exists by the time the
            // callback calls notifyDataSetChanged.
            dailyTip_user_comment_adapter =new DailyTip_User_Comment_Adapter(getBaseContext(), book_list);
            // A staggered grid with a single vertical column behaves as a plain vertical list.
            StaggeredGridLayoutManager    layoutManager=new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that changes to its items do not change the size of the view
            // itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(dailyTip_user_comment_adapter);



    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.send_comment_daily_tip){
            // An empty input is ignored: nothing is written and the counter is not touched.
            if(newComment_input.getText().length()!=0){
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
                now= sdf.format(new Date());
                // A new PlanRepository is created for each post; its db performs the write, and
                // the same instance is handed to the success and failure listeners.
                PlanRepository planRepository = new PlanRepository(getBaseContext());
                String topic_id=getIntent().getStringExtra("id");
                String Topic_Name=getIntent().getStringExtra("topic");
                String Comment=newComment_input.getText().toString();
                // Reads the current user again here; the check in onCreate is what keeps a
                // signed-out user off this screen.
                String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                String name =  FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
                // A user without a photo stores an empty photo URL.
                String img=FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl()==null ? "" : FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString();
                /*
                  Insert Data to insert Comment
                  to the server
                 */
                Map<String,Object> list =new HashMap<>();
                // topic_id is the field the onCreate query filters on, so a saved comment comes
                // back through the snapshot listener and is appended there, not here.
                list.put("topic_id",topic_id);
                list.put("topic_name",Topic_Name);
                list.put("user_comment",Comment);
                list.put("user_email",email);
                list.put("user_img",img);
                list.put("user_name",name);
                list.put("created_at",now);
                // add() is asynchronous, so the counter increment and the clearing of the input
                // below run at once, without waiting for the write to succeed.
                planRepository.db.collection("Daily_Tip_Comments").add(list)
                        .addOnSuccessListener(new CommentSuccessListener(planRepository))
                        .addOnFailureListener(new CommentFailureListener(planRepository));
                // The Task returned by incrementCounter is ignored.
                incrementCounter(getIntent().getStringExtra("id").toString());
                newComment_input.setText("");
            }
        }
    }


    public void create_comment_counter_if_not_exist(String topic_id) {

    }

    private boolean ReadUserComments() {
        return true;
    }


    /**
     * Reads the Comment_Counter document named by topic_id and adds 1 to its count field when the
     * document exists. Always returns null, so callers cannot wait on the update.
     */
    public Task<Void> incrementCounter(String topic_id){
        // The counter document's id is the topic id, which gives one counter document per topic.
        DocumentReference shardRef = db.collection("Comment_Counter").document(topic_id);
        Task<DocumentSnapshot> shardTask = shardRef.get();
        // Only success is handled, and TaskExecutors.MAIN_THREAD runs this callback on the main
        // thread.
        shardTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()==true){
                    // FieldValue.increment applies the addition on the server, so concurrent posts
                    // do not overwrite each other; with count 4, two posts at the same time leave
                    // 6.
                    shardRef.update("count", FieldValue.increment(1L));
                }else {
                    // Passes the "id" intent extra, which is the same value onClick passed in as
                    // topic_id.
                    create_comment_counter_if_not_exist(getIntent().getStringExtra("id"));
                }
            }
        });
        return null;
    }

    @Override
    public void onDestroy() {
        // The snapshot listener of onCreate holds this screen: it stops with it.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        super.onDestroy();
    }
}
