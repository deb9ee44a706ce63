/*
 * Shows the SolveIt questions as a live list and lets the user post a new one. onCreate wires both
 * buttons, builds the PlanRepository used for posting and calls Shared_Question_Data. That method
 * registers a Firestore snapshot listener and attaches the adapter over
 * shared_community_problem_modelList. Each added document becomes a Shared_Community_Problem_Model
 * carrying its document id and is appended to that list. show_post_dialog sends non-empty text
 * through addQuestionToFirebase, and the new document then reaches the list through the same
 * listener, which onDestroy removes.
 */
package com.welnezo.inspireethiopia;

import Model.Shared_Community_Problem_Model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Shared_Community_Problem_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import repository.PlanRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists shared community problems. The floating button opens Create_Debate_Room, the Ask button
 * the question dialog.
 */
public class Shared_Solution_Community extends Activity implements View.OnClickListener {

    public FloatingActionButton new_btn;
    public ProgressBar progressBar;

    public LottieAnimationView lottieAnimationView;
    public Shared_Community_Problem_Model shared_question_model;
    /**
     * Shared by the adapter and the listener; the listener only appends to it and never removes or
     * replaces entries.
     */
    public List<Shared_Community_Problem_Model> shared_community_problem_modelList;
    public Shared_Community_Problem_Adapter shared_community_problem_adapter;
    public RecyclerView recyclerView;
    public FirebaseFirestore db=FirebaseFirestore.getInstance();

    public PlanRepository store_db;
    /**
     * Kept so that onDestroy can detach the listener.
     */
    public ListenerRegistration listenerRegistration;

    /**
     * True only for an active network that is both available and connected; no network gives
     * false, and an exception is logged and also gives false.
     */
    public boolean isConnected(){
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) this
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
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
        if (view.getId()==R.id.share_Question_btn){
            startActivity(new Intent(this,Create_Debate_Room.class));
        } else if (view.getId()==R.id.ask_question_btn){
            show_post_dialog();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_community);
        progressBar=findViewById(R.id.progressBar);
        recyclerView=findViewById(R.id.daily_routin_recycler_view);
        lottieAnimationView=findViewById(R.id.animationView);
        shared_community_problem_modelList=new ArrayList<>();
        new_btn = findViewById(R.id.share_Question_btn);
        new_btn.setOnClickListener(this);
        findViewById(R.id.ask_question_btn).setOnClickListener(this);
        // Built on the base context and used only by the post dialog.
        store_db = new PlanRepository(getBaseContext());
        Shared_Question_Data();
    }

    /**
     * Lists the questions of the SolveIt collection that addQuestionToFirebase stores, in the way
     * DailyRoutin_Activity lists routines: rows are appended as ADDED changes arrive, an empty
     * result shows the animation.
     */
    public void Shared_Question_Data(){
        // Listens to the whole collection with no filter or order, so rows appear in the order
        // their changes are delivered.
        listenerRegistration = db.collection("SolveIt").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                // An error comes with no snapshot: it is logged and dropped.
                if (error != null) {
                    Log.d("firestoremessage", error.getMessage());
                    return;
                }
                // Visibility follows the full snapshot each time, while the list itself changes
                // only through the document changes below.
                if (value.isEmpty()){
                    recyclerView.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                }
                // The first snapshot reports every existing document as ADDED and later ones
                // report only what changed, so a document is not appended twice.
                for (DocumentChange ds:value.getDocumentChanges()){
                    switch (ds.getType()){
                        // MODIFIED and REMOVED changes are not handled, so edits and deletions do
                        // not show until the screen is rebuilt.
                        case ADDED:
                            progressBar.setVisibility(View.GONE);
                            shared_question_model = ds.getDocument().toObject(Shared_Community_Problem_Model.class).withId(ds.getDocument().getId());
                            shared_community_problem_modelList.add(shared_question_model);
                            // Redraws the whole list once per added document.
                            shared_community_problem_adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Hidden right away as well as on each ADDED change, so an empty collection does not leave
        // it showing.
        progressBar.setVisibility(View.GONE);
        // The activity itself, so that a tap on a row can start the comment screen from it.
        shared_community_problem_adapter = new Shared_Community_Problem_Adapter(this, shared_community_problem_modelList);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        // The adapter is attached before any snapshot arrives, since Firestore calls the listener
        // later on the main thread.
        recyclerView.setAdapter(shared_community_problem_adapter);
    }


   public void show_post_dialog(){

       // A new dialog is built on each tap of the Ask button.
       ViewGroup viewGroup = findViewById(android.R.id.content);
       View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.shared_question_dialog_custom, viewGroup, false);
       Button post_btn= dialogView.findViewById(R.id.post_sharable_questions_btn);
       EditText quesiton_area=dialogView.findViewById(R.id.post_sharable_question_text_area);
       post_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Connectivity is checked before the text, so when offline an empty field still
               // shows the connection toast.
               if(isConnected()) {
                   // The timestamp is device-local time in the pattern Shared_Community_Problem_Adapter
                   // parses for its "asked at" text.
                   String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss").format(new Date());
                       if (!quesiton_area.getText().toString().isEmpty()) {
                           // Uses the signed-in user's id; the dialog stays open and keeps its
                           // text after a post.
                           store_db.addQuestionToFirebase(FirebaseAuth.getInstance().getUid(),
                                   quesiton_area.getText().toString(), ts);
                       } else {
                           Toast.makeText(getBaseContext(), "Please Say Some Thing  ", Toast.LENGTH_SHORT).show();
                       }

               }else {
                   Toast.makeText(getBaseContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
               }
           }

       });
       AlertDialog.Builder builder =  new AlertDialog.Builder(this)
               .setView(dialogView);
       builder.create().show();

   }

    @Override
    public void onDestroy() {
        // The snapshot listener of Shared_Question_Data holds this screen: it stops with it.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        super.onDestroy();
    }
}
