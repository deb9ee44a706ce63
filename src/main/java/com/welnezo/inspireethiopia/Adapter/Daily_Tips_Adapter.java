/*
 * Shows daily tips from a list of Daily_Tips_Models and connects each row to Firestore. Binding a
 * row fills in the title, the description and a relative publish time. It then reads the tip's
 * like counter and the current user's like marker to set the count label and the heart icon, and
 * starts a live comment-count listener that is kept on the ViewHolder so a later rebind can cancel
 * it. Tapping the heart goes through check_counter, which either bumps the counter or creates it
 * through create_like_counter; both paths end in create_likes_for_new_User writing the user's
 * marker.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Daily_Tips_Models;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.DailyTips_Comment_Activity;
import com.welnezo.inspireethiopia.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Daily_Tips_Adapter extends RecyclerView.Adapter<Daily_Tips_Adapter.ViewHolder> {
    public  Context mcx;
    public List<Daily_Tips_Models>extensions_models ;
    /**
     * rootRef and db both get the default Firestore instance in the constructor, and the binding
     * code uses them interchangeably with a third direct getInstance() call.
     */
    public FirebaseFirestore rootRef ;
    /**
     * One field shared by every row: each comment listener assigns its total here just before
     * displaying it, and setupData overwrites it.
     */
    private int Count_Commments = 0 ;
    public Context context ;
    public String name = "" ;
    public FirebaseFirestore db;

    public Daily_Tips_Adapter(Context mcx, List<Daily_Tips_Models> models) {
        this.mcx = mcx;
        this.extensions_models = models;
        rootRef = FirebaseFirestore.getInstance();
        db = FirebaseFirestore.getInstance();
    }
    /**
     * Turns a stored "date time" string into a phrase relative to now, at minute resolution; a
     * time 90 seconds in the past gives "1 minute ago". If the string does not match the pattern,
     * the ParseException is printed and an empty string is returned, so the row's date label is
     * left blank instead of failing the bind.
     */
    public String TimeAgo(String input_date){
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:sss");
        try {
            long time = simpleDateFormat.parse(input_date).getTime();
            long now = System.currentTimeMillis();
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);
            result = result + ago;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
@Override
public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Daily_Tips_Models content = extensions_models.get(position);


    holder.tip_title.setText(content.getTip_Title());
    holder.tip_descr.setText(content.getTip_Description());

    String time = TimeAgo(content.getCreated_at());
    holder.tip_pushbished_date.setText(time);
    // The comment-count label and the comment icon below both open DailyTips_Comment_Activity with
    // the same "topic" and "id" extras.
    holder.numbe_of_comments.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mcx, DailyTips_Comment_Activity.class);
            intent.putExtra("topic",content.getTip_Title());
            intent.putExtra("id",content.getId());
            mcx.startActivity(intent);

        }
    });

    // Builds a plain-text ACTION_SEND intent carrying the tip description and wraps it in a
    // chooser, so the user picks the app that receives it.
    holder.share_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Daily Spark ");
            share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + content.getTip_Description() + "\n\nhttps://play.google.com/store/apps/details?id=com.example.dailyspark");
            mcx.startActivity(Intent.createChooser(share, "choose one"));

        }
    });


    //Tips_Likes
    rootRef.collection("Tips_Likes").document(content.getId()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
        @Override
        public void onComplete(@NonNull Task<DocumentSnapshot> task) {

            // The counter document Tips_Likes/{tip id} is read once per bind; a failed read has no
            // else branch, so the label keeps whatever it last showed.
            if (task.isSuccessful()){

                DocumentSnapshot document = task.getResult();
                if(document.exists()) {
                    // count is read through toString and parsed, so a stored 3 gives "3". The word
                    // "Like" is used for 0 and 1 (for example "1 Like"), and from 2 upward the
                    // R.string.usefull text follows the number.
                    int counter = Integer.parseInt(document.getData().get("count").toString());
                    if(counter == 0 || counter == 1){
                        String count_item = document.getData().get("count").toString() +" Like";
                        holder.count_usefull.setText(count_item);
                    }else{
                        String count_item = document.getData().get("count").toString() +" " + mcx.getString(R.string.usefull);
                        holder.count_usefull.setText(count_item);
                    }

                }else{
                    // When no counter document exists yet, the outline heart is loaded and the
                    // count is cleared, as on a new row, so a recycled row shows no other tip's.
                    holder.count_usefull.setText("");
                    Glide.with(mcx).load(R.drawable.ic_baseline_favorite_border_24).into(holder.usefull_btn);
                }


            }

        }
    });


    //listen to the comments and update the comment counter; a recycled row stops listening to the
    // tip it showed before, and its count is cleared until this tip's comments arrive
    if (holder.commentsListener != null) {
        holder.commentsListener.remove();
    }
    holder.numbe_of_comments.setText("");
    // Live query on Daily_Tip_Comments filtered by topic_id; the returned registration is stored
    // in the holder so the next bind of this row can remove it before attaching a new one.
    holder.commentsListener = db.collection("Daily_Tip_Comments")
            .whereEqualTo("topic_id",content.getId())
            .addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException e) {
                    // On a listener error the message is logged and the label is not touched;
                    // documentSnapshots is only read after this check.
                    if(e != null){
                        Log.d("firestoremessage",e.getMessage());
                        return;
                    }
                    // The label changes only when a snapshot contains at least one ADDED change,
                    // and it shows the size of the whole result rather than the number of changes.
                    // For example, a first snapshot with 3 comments brings 3 ADDED changes, each
                    // writing "3" plus the Comments string. A snapshot with only removals leaves
                    // the label as it was.
                    for(DocumentChange doc:documentSnapshots.getDocumentChanges()){

                        // ADDED marks an added document
                        if(doc.getType() == DocumentChange.Type.ADDED){
                            List<?> list = documentSnapshots.getDocuments();
                            Count_Commments = list.size();
                            String comment_ = String.valueOf(Count_Commments) + " " + mcx.getString(R.string.Comments);
                            holder.numbe_of_comments.setText(comment_);


                        }}

                }
            });


    // The current user's marker under Tips_Likes/{tip id}/Likes/{uid}; whether it exists decides
    // between the filled and the outline heart. getCurrentUser() is dereferenced directly, so
    // binding needs a signed-in user.
    DocumentReference userlike = FirebaseFirestore
            .getInstance().collection("Tips_Likes").document(content.getId())
            .collection("Likes").document(FirebaseAuth.getInstance().getCurrentUser().getUid()) ;

    userlike.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
        @Override
        public void onComplete(@NonNull Task<DocumentSnapshot> task) {

            if (task.isSuccessful()){
                DocumentSnapshot snapshot = task.getResult();
                if(snapshot.exists()) {
                    Glide.with(mcx).load(R.drawable.ic_baseline_favorite_24).into(holder.usefull_btn);


                }else{

                    Glide.with(mcx).load(R.drawable.ic_baseline_favorite_border_24).into(holder.usefull_btn);

                }
            }else{
                // A failed read of the marker shows a short toast and leaves the icon unchanged.
                Toast.makeText(mcx, "error", Toast.LENGTH_SHORT).show();
            }

        }
    });

    holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    });

    holder.usefull_btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            // The filled heart is shown before the server check, so the icon changes even when the
            // tap then ends in "Already Liked".
            Glide.with(mcx).load(R.drawable.ic_baseline_favorite_24).into(holder.usefull_btn);
            DocumentReference userlike = db.collection("Tips_Likes").document(content.getId())
                    .collection("Likes").document(FirebaseAuth.getInstance().getCurrentUser().getUid()) ;

            // Only a successful read continues. If the user's marker already exists nothing is
            // written; otherwise check_counter increments or creates the tip's counter.
            userlike.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot snapshot) {
                    if(snapshot.exists()){
                        Toast.makeText(mcx, "Already Liked", Toast.LENGTH_SHORT).show();

                    }else{
                        check_counter(content.getId(), holder.count_usefull);

                    }}
            });

        }
    });

    holder.comment_icons.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mcx, DailyTips_Comment_Activity.class);
            intent.putExtra("topic",content.getTip_Title());
            intent.putExtra("id",content.getId());
            mcx.startActivity(intent);
        }
    });


}
    public void perivously_count_comment(

    ){
    }
    /**
     * Adds one like to tip id. If Tips_Likes/{id} exists, the label shows the read count plus one
     * (4 becomes "5" plus R.string.usefull). The server copy is bumped with
     * FieldValue.increment(1), which adds on the server rather than writing the locally computed
     * value, and then the user's marker is written. If the counter is missing, create_like_counter
     * starts it at 1. A failed read does nothing.
     */
    public void check_counter(String id, TextView txtview_layout){

        DocumentReference reference = db.collection("Tips_Likes").document(id);
        Task<DocumentSnapshot> counters = reference.get();
        counters.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {

                if(documentSnapshot.exists()){

                    int count = Integer.parseInt(documentSnapshot.getData().get("count").toString());
                    int newvalue = count + 1;
                    String viewcount = String.valueOf(newvalue) + " " + mcx.getString(R.string.usefull);
                    txtview_layout.setText(viewcount);
                    reference.update("count", FieldValue.increment(1L));

                    create_likes_for_new_User(id, FirebaseAuth.getInstance().getCurrentUser().getUid());
                }else{
                    create_like_counter(id, txtview_layout);
                }
            }
        });
    }
    public void take_counter(String id){
        DocumentReference reference = db.collection("Comment_Counter").document(id);
        Task<DocumentSnapshot> counters = reference.get();
        counters.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()){
                    documentSnapshot.getData().get("count");

                }
            }
        });
    }
    /**
     * Writes Comment_Counter/{id} as count = nu parsed as an int. set() replaces the document
     * whether or not it already exists, and a non-numeric nu throws NumberFormatException before
     * anything is sent. The outcome is only logged.
     */
    public void create_comment_counter_if_not_exist(String id, String nu) {
        Map<String, Object> data = new HashMap<>();
        data.put("count", Integer.parseInt(nu));
        db.collection("Comment_Counter")
                .document(id)
                .set(data)

                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("ContentValues", "DocumentSnapshot successfully written!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("ContentValues", "Error writing document", e);
                    }
                });
    }

    /**
     * Creates the counter at Tips_Likes/{get_topic_id} with count 1. The label is set to "1 Like"
     * and the user's marker is written only after this write succeeds, so a failed write leaves no
     * marker behind.
     */
    public void create_like_counter(String get_topic_id, TextView textView) {
        DocumentReference ref = db.collection("Tips_Likes").document(get_topic_id);
        Map<String, Object> data = new HashMap<>();
        data.put("count", 1);
        ref
                .set(data)

                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("ContentValues", "DocumentSnapshot successfully written!");
                        textView.setText("1 Like");
                        create_likes_for_new_User(get_topic_id, FirebaseAuth.getInstance().getCurrentUser().getUid());

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("ContentValues", "Error writing document", e);
                    }
                });
    }
    /**
     * Records that uid liked tip id by writing Likes/{uid}. The bind and click code only test
     * whether this document exists; the count field inside is not read here.
     */
    public void create_likes_for_new_User(String id, String uid) {
        DocumentReference ref = db.collection("Tips_Likes").document(id)
                .collection("Likes").document(uid);

        Map<String, Object> data = new HashMap<>();

        data.put("count", 1);

        ref
                .set(data)

                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d("ContentValues", "User Like Is saved Successfully ");

                        Toast.makeText(mcx, "Thank You", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("ContentValues", "Error writing document", e);
                    }
                });
    }
   /**
    * Overwrites the shared Count_Commments; rows still show the total their own listener assigns
    * to this field just before displaying it.
    */
   public void setupData(int data){

        this.Count_Commments = data ;
   }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcx).inflate(R.layout.daily_tips_custom_layout,null);
        return  new ViewHolder(view);

    }
    private boolean Read_number_of_comment(String id) {
        return  true;
    }
    @Override
    public int getItemCount() {
        return extensions_models.size();
    }

    /**
     * Caches the row's views once per inflated layout. commentsListener stays with the holder
     * across recycling, so onBindViewHolder can detach the previous tip's query.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tip_title,tip_descr, tip_reference,tip_remark, tip_pushbished_date,count_usefull,share_btn,numbe_of_comments;
        public ImageView tip_img, usefull_btn,comment_icons;
        public ConstraintLayout constraintLayout ;
        public ListenerRegistration commentsListener;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            tip_title = itemView.findViewById(R.id.daily_tips_title);
            tip_descr = itemView.findViewById(R.id.daily_tips_descr);
            usefull_btn = itemView.findViewById(R.id.usefull_btn);
            count_usefull = itemView.findViewById(R.id.usefull_count);
            tip_img = itemView.findViewById(R.id.daily_tips_image);
            tip_pushbished_date = itemView.findViewById(R.id.daily_tip_publshied_date);
            share_btn = itemView.findViewById(R.id.share_btn);
            constraintLayout = itemView.findViewById(R.id.daily_tip_comment_area);
            comment_icons = itemView.findViewById(R.id.comment_icon);
            numbe_of_comments = itemView.findViewById(R.id.number_of_comments);




        }
    }
}
