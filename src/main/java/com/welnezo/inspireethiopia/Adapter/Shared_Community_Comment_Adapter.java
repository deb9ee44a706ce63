/*
 * Shows the comments on one shared question and lets the signed-in user like each comment once.
 * onBindViewHolder fills a row from its model, then asks the question's "Likes" subcollection
 * whether the current user has liked that comment and shows a filled heart if so; the question id
 * comes from the hosting activity's "documentId" intent extra. Tapping the heart runs the same
 * query, and if no like is found, it records one through PlanRepository and calls
 * incrementCounter, which bumps or creates like_count on the comment document under "SolveIt". The
 * loginStarted flag is shared by all binds, so signed-out binds open the login page once per
 * adapter.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Shared_Community_Question_Comment_Model;

import repository.PlanRepository;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.LoginPage;
import com.welnezo.inspireethiopia.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Shared_Community_Comment_Adapter extends RecyclerView.Adapter<Shared_Community_Comment_Adapter.ViewHolder> {

    public Context context;
    /**
     * mcx is used for inflating rows, Glide loads, toasts and the repository; activity supplies
     * the question id extra and starts the login page.
     */
    public Context mcx;
    public List<Shared_Community_Question_Comment_Model> extensions_models;
    public Activity activity;
    public FirebaseFirestore db= FirebaseFirestore.getInstance();
    /**
     * Set on every like tap to the current time and passed as the like's timestamp; one field
     * serves all rows, so it holds the time of the latest tap.
     */
    public String now;
    /**
     * Once set, it stays true for the adapter's lifetime, so later signed-out binds never launch
     * the login page again.
     */
    public boolean loginStarted;

    public Shared_Community_Comment_Adapter(Context mcx, List<Shared_Community_Question_Comment_Model> extensions_models, Activity activity) {
        this.mcx = mcx;
        this.extensions_models = extensions_models;
        this.activity=activity;
    }

    /**
     * Parses a stored timestamp with the pattern below and renders it relative to now, rounded to
     * minutes; for example, a comment made five minutes ago reads "5 minutes ago". If parsing
     * fails, the empty string is returned and the row shows no time.
     */
    public String TimeAgo(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");

        String time = "";


        try {
            Date pasttime = sdf.parse(date);

            time += DateUtils.getRelativeTimeSpanString(pasttime.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;

    }

    @Override
    public int getItemCount() {
        return extensions_models.size();
    }


    /**
     * Reads the signed-in user's document from "User" and, when it exists, loads one of its values
     * into the holder's avatar; a signed-in user is expected, since the uid is read directly.
     */
    public void get_commenter(ViewHolder holder){

        FirebaseAuth auth=FirebaseAuth.getInstance();
        db.collection("User").document(auth.getCurrentUser().getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot snapshot=task.getResult();
                    if(snapshot.exists()){
                        Map<String,Object> map=snapshot.getData();
                        Glide.with(mcx).load(map.get("")).into(holder.user_img);
                    }
                }
            }
        });

    }


    // The update runs asynchronously; no task is handed back to the caller.
    public Task<Void> incrementCounter(String documentId,String comment_Id) {
        final DocumentReference shardRef = db.collection("SolveIt").document(documentId).collection("Comment").document(comment_Id);

        // The read comes first because update() fails on a missing document. In that case the
        // first like makes the counter. If the read itself fails, no listener runs and nothing
        // happens.
        shardRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                if(snapshot.exists()){
                    // FieldValue.increment is applied by the server, so two likes on an existing
                    // document each add one rather than overwriting each other.
                    shardRef.update("like_count", FieldValue.increment(1L));
                }
                else{
                    Map<String,Object> counter=new HashMap<>();
                    counter.put("like_count",1L);
                    // The new document holds only like_count, starting at 1 for this first like.
                    shardRef.set(counter);
                }
            }
        });

        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Shared_Community_Question_Comment_Model content=extensions_models.get(position);
        // With no signed-in user, the first such row opens the login page from the screen, and
        // each returns early. The like query and click listener below both need the current
        // user's id.
        if(FirebaseAuth.getInstance().getCurrentUser()==null){
            if(!loginStarted){
                loginStarted=true;
                activity.startActivity(new Intent(activity, LoginPage.class));
            }
            return;
        }else{

            // The signed-in branch fills the text fields and the commenter's image from the model;
            // the like count text is cleared on each bind rather than filled.
            String answeredAgo = TimeAgo(content.getUser_Comment_created_at());

            holder.user_name.setText(content.getUser_name());
            holder.comment_txt.setText(content.getUser_Comment());
            holder.number_of_like.setText("");
            holder.answered_time.setText(answeredAgo);
            Glide.with(mcx).load(content.getUser_Img()).into(holder.user_img);

        }
        // A recycled holder may still show the filled icon of the comment it held before.
        Glide.with(mcx).load(R.drawable.ic_baseline_favorite_border_24).into(holder.like_icon);
        // Matches likes by both the current user and this comment's Id inside the question's
        // "Likes" subcollection; the click listener below reuses this query object.
        Query query=db.collection("SolveIt").document(activity.getIntent().getStringExtra("documentId")).collection("Likes").whereEqualTo("user", FirebaseAuth.getInstance().getCurrentUser().getUid()).whereEqualTo("comment_id",content.Id);

        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                // If the query fails, the heart keeps the outline loaded just before it.
                if(task.isSuccessful()){
                    QuerySnapshot snapshots=task.getResult();
                    Iterator<QueryDocumentSnapshot> iterator =snapshots.iterator() ;
                    // The icon changes only for matching like documents. With no match, it keeps
                    // the outline set above for every bind.
                    while (iterator.hasNext()){
                        QueryDocumentSnapshot data=iterator.next();
                        if(data.exists()){

                            Glide.with(mcx).load(R.drawable.ic_baseline_favorite_24).into(holder.like_icon);
                        }else{
                            Glide.with(mcx).load(R.drawable.ic_baseline_favorite_border_24).into(holder.like_icon);
                        }
                    }
                }
            }
        });
        holder.like_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The heart fills at once on tap, before the query below confirms anything.
                Glide.with(mcx).load(R.drawable.ic_baseline_favorite_24).into(holder.like_icon);
                SimpleDateFormat fm=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
                now=fm.format(new Date());
                PlanRepository planRepository=new PlanRepository(mcx);
                // A user's like of this comment is found as in the bind above: a second tap only
                // shows a toast.
                query.get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshots) {
                        if(!snapshots.isEmpty()){
                            Toast.makeText(mcx, "Already Liked", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Writes the like record first and then starts the counter update; neither
                        // call waits for the other to finish.
                        planRepository.add_user_like_to_database(activity.getIntent().getStringExtra("documentId"),content.Id, FirebaseAuth.getInstance().getCurrentUser().getUid(),now);
                        incrementCounter(activity.getIntent().getStringExtra("documentId"),content.Id);
                    }
                });

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is inflated from the comment card layout, and the holder looks up its views
        // once.
        View view=LayoutInflater.from(mcx).inflate(R.layout.shared_question_user_comment_card,null);

        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    /**
     * Holds the row's views so each bind only sets values and listeners, without looking views up
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public CircleImageView user_img;
        public TextView user_name;
        public TextView answered_time;
        public TextView comment_txt;
        public TextView number_of_like;
        public ImageView like_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            user_name=itemView.findViewById(R.id.user_name_comment);
            answered_time=itemView.findViewById(R.id.answerd_at);
            comment_txt=itemView.findViewById(R.id.user_comment_text);
            user_img=itemView.findViewById(R.id.imageView15);
            number_of_like=itemView.findViewById(R.id.number_of_like2);
            like_icon=itemView.findViewById(R.id.strock_love_icon2);
        }
    }
}
