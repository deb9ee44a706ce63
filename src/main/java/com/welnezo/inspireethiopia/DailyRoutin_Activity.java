/*
 * Shows the signed-in user's routines from the Firestore collection Daily_Routin and lets the user
 * add new ones. Daily_Routin_Data registers a live query filtered on user_email and appends each
 * added document to daily_routin_modelList through the shared adapter, switching between the list
 * and an empty-state animation. The floating button opens a RoutinePlanSheet, whose
 * onButtonClicked callback writes a new document carrying the same user_email, which matches the
 * query. onDestroy removes the listener registration.
 */
package com.welnezo.inspireethiopia;

import Model.Daily_Routin_Model;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import network.VolleySingleton;
import com.welnezo.inspireethiopia.Adapter.Daily_Routin_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import app.planner.RoutinePlanSheet;

import repository.PlanFailureListener;
import repository.PlanRepository;
import repository.PlanSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as the sheet's listener, receiving the entered fields through onButtonClicked.
 */
public class DailyRoutin_Activity extends AppCompatActivity implements RoutinePlanSheet.RoutinePlanListener, View.OnClickListener {
    public RecyclerView recyclerView;
    /**
     * Backing list shared with daily_routin_adapter. Only the snapshot listener adds to it.
     */
    public List<Daily_Routin_Model> daily_routin_modelList;
    public Daily_Routin_Model read;
    public LottieAnimationView lottieAnimationView;
    public Daily_Routin_Adapter daily_routin_adapter;
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public CollectionReference ref;
    public RequestQueue queue;
    /**
     * Set in Daily_Routin_Data and kept so that onDestroy can stop the query. It stays null when
     * no user is signed in.
     */
    public ListenerRegistration listenerRegistration;
    public FloatingActionButton new_btn;
    /**
     * One sheet instance for the activity's whole life, shown by the floating button and dismissed
     * from onButtonClicked.
     */
    public RoutinePlanSheet bottomSheetFragment = new RoutinePlanSheet();
    /**
     * Timestamp text of the last plan saved, stored as planned_date.
     */
    public String now;
    public ProgressBar progressBar;
    public View view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_routin_);
        getSupportActionBar().setTitle(R.string.Daily_Routine);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.daily_routin_recycler_view);
        lottieAnimationView = findViewById(R.id.animationView);
        daily_routin_modelList = new ArrayList<>();

        new_btn = findViewById(R.id.floatingActionButton2);
        new_btn.setOnClickListener(this);
        queue = VolleySingleton.getInstance(this).getRequestQueue();
        // Starts the live query, or leaves for LoginPage when no user is signed in.
        Daily_Routin_Data();
    }

    public void Daily_Routin_Data(){
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentuser = mAuth.getCurrentUser();
        // With no signed-in user, LoginPage opens, the query is skipped and this activity
        // finishes, as the comment screens do.
        if (currentuser == null){
            startActivity(new Intent(getBaseContext(), LoginPage.class));
            finish();
            return;
        }
        // Only documents whose user_email equals the current user's email are delivered. The
        // listener fires again on every matching change until it is removed.
        listenerRegistration = db.collection("Daily_Routin").whereEqualTo("user_email",
                currentuser.getEmail()).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {

                // An error comes with no snapshot: it is logged and dropped.
                if (error != null){
                    Log.d("firestoremessage", error.getMessage());
                    return;
                }

                // Checks the whole current result set, not just the changes, so the animation
                // appears only when the user has no routines at all.
                if (value.isEmpty()){
                    recyclerView.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                }


                // The listener can fire many times, and each call reports changes. Only changes of
                // type ADDED add rows. Rows are only ever appended, never updated or removed here.
                for (DocumentChange ds:value.getDocumentChanges()){
                    // Changes of type MODIFIED or REMOVED match no case and have no effect.
                    switch (ds.getType()){
                        case ADDED:
                            progressBar.setVisibility(View.GONE);
                            String id = ds.getDocument().getId();
                            // toObject maps the document's fields onto Daily_Routin_Model, and
                            // withId is passed the document id. Its result is the row appended
                            // below.
                            read = ds.getDocument().toObject(Daily_Routin_Model.class).withId(id);
                            daily_routin_modelList.add(read);
                            // Runs once per added document, so a first snapshot holding five
                            // routines refreshes the whole list five times.
                            daily_routin_adapter.notifyDataSetChanged();
                            // move the list towards its last item
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount());
                    }
                }
            }
        });
        // Hidden right away, before any snapshot arrives. The ADDED branch hides it again.
        progressBar.setVisibility(View.GONE);
        // The listener code uses daily_routin_adapter and recyclerView.getAdapter(), so this setup
        // must be in place before the first event is handled. Firestore posts its events to the
        // main thread, where they run after this method returns.
        daily_routin_adapter = new Daily_Routin_Adapter(getBaseContext(),daily_routin_modelList);
        // A single column, scrolling vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager );
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(daily_routin_adapter);
    }

    @Override
    public void onButtonClicked(String reason, String time, String week, String name) {
        // now gets the device's local time in this pattern and is stored as text in planned_date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
        lottieAnimationView.setVisibility(View.GONE);
        bottomSheetFragment.dismiss();
        Date date = new Date();
        now = formatter.format(date);
        PlanRepository planRepository = new PlanRepository(getBaseContext());
        HashMap<String, Object> routine = new HashMap<>();
        // The email must equal the one the listener filters on for the new plan to appear in this
        // list.
        routine.put("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        routine.put("routin_Week", week);
        routine.put("routin_name", name);
        routine.put("routin_Time", time);
        routine.put("reason_for_Routin", reason);
        routine.put("planned_date", now);
        // add gives the new document a generated id. The outcome of the write goes to the success
        // and failure listeners, each built on planRepository.
        planRepository.db.collection("Daily_Routin").add(routine)
                .addOnSuccessListener(new PlanSuccessListener(planRepository))
                .addOnFailureListener(new PlanFailureListener(planRepository));
        bottomSheetFragment.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.floatingActionButton2){
            // Shows the shared sheet, passing its own tag as the fragment tag.
            bottomSheetFragment.show(getSupportFragmentManager(),bottomSheetFragment.getTag());
        }
    }

    @Override
    public void onDestroy() {
        // The snapshot listener of Daily_Routin_Data holds this screen: it stops with it.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        super.onDestroy();
    }
}
