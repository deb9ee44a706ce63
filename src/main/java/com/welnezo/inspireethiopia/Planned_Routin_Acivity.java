/*
 * Shows one plan type's plans from the Plan_Routin collection as a live list and lets the user add
 * more. onCreate reads plan_type from the intent, binds the views and calls Planned_Routin_Data.
 * That method registers a Firestore snapshot listener, then builds the adapter over
 * planned_routin_modelList, which the listener appends to. The floating button opens the bottom
 * sheet, and the sheet's onButtonClicked callback writes the new document. onDestroy removes the
 * listener registration.
 */
package com.welnezo.inspireethiopia;

import Model.Planned_Routin_Model;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.planner.PlannedPlanSheet;

import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Planned_Routin_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import repository.PlanFailureListener;
import repository.PlanRepository;
import repository.PlanSuccessListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the signed-in user's Plan_Routin plans of the plan_type given by PlanFragment (Weekly,
 * Monthly or Yearly) and adds new ones through PlannedPlanSheet.
 */
public class Planned_Routin_Acivity extends AppCompatActivity implements PlannedPlanSheet.PlannedPlanListener, View.OnClickListener {
    public RecyclerView recyclerView;
    /**
     * Rows are appended here by the snapshot listener and never removed or replaced by this class,
     * so the adapter only ever sees the list grow.
     */
    public List<Planned_Routin_Model> planned_routin_modelList;
    /**
     * Holds the model most recently read by the snapshot listener; each ADDED change overwrites it
     * before it is appended.
     */
    public Planned_Routin_Model read;
    public LottieAnimationView lottieAnimationView;
    public Planned_Routin_Adapter planned_routin_adapter;
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public FloatingActionButton new_btn;
    /**
     * One sheet instance serves the whole screen: onClick shows it and onButtonClicked dismisses
     * it before saving.
     */
    public PlannedPlanSheet bottomSheetFragment = new PlannedPlanSheet();
    public String plan_type;
    public String now;
    public ProgressBar progressBar;
    /**
     * Stays null when no user is signed in, because the query is then never registered; onDestroy
     * checks for that.
     */
    public ListenerRegistration listenerRegistration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planned_routin);
        plan_type = getIntent().getStringExtra("plan_type");
        getSupportActionBar().setTitle(getString(R.string.Planned_Routin_Title, plan_type));

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.planned_routin_recycler_view);
        lottieAnimationView = findViewById(R.id.animationView);
        planned_routin_modelList = new ArrayList<>();

        new_btn = findViewById(R.id.floatingActionButton2);
        new_btn.setOnClickListener(this);
        Planned_Routin_Data();
    }

    public void Planned_Routin_Data() {
        FirebaseUser currentuser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user, LoginPage opens, the query is skipped and this activity
        // finishes, as in the sibling screens.
        if (currentuser == null) {
            startActivity(new Intent(getBaseContext(), LoginPage.class));
            finish();
            return;
        }
        // The same two filters as the plan counts on PlanFragment.
        listenerRegistration = db.collection("Plan_Routin")
                .whereEqualTo("plan_Type", plan_type)
                .whereEqualTo("user_email", currentuser.getEmail())
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                if (error != null) {
                    Log.d("firestoremessage", error.getMessage());
                    return;
                }
                // The empty check looks at the whole result set, not only at its changes, so the
                // placeholder animation tracks whether any matching plan exists at all.
                if (value.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(View.GONE);
                }
                // Only added documents append rows.
                for (DocumentChange ds : value.getDocumentChanges()) {
                    // The first snapshot reports every matching document as ADDED, so three stored
                    // plans give three rows. Later snapshots report only what changed.
                    if (ds.getType() == DocumentChange.Type.ADDED) {
                        String id = ds.getDocument().getId();
                        read = ds.getDocument().toObject(Planned_Routin_Model.class).withId(id);
                        planned_routin_modelList.add(read);
                        planned_routin_adapter.notifyDataSetChanged();
                        // Keeps the newest row in view: with three rows, getItemCount is 3 and the
                        // list scrolls to position 2.
                        recyclerView.scrollToPosition(planned_routin_adapter.getItemCount() - 1);
                    }
                }
            }
        });
        // The spinner is hidden as soon as the listener is registered, without waiting for the
        // first snapshot.
        progressBar.setVisibility(View.GONE);
        // The adapter reads plan_type from this activity's intent when a row is tapped.
        planned_routin_adapter = new Planned_Routin_Adapter(getBaseContext(), planned_routin_modelList, this);
        // A staggered grid with one vertical span, which lays out as a plain single-column list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(planned_routin_adapter);
    }

    @Override
    public void onButtonClicked(String description, String title) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
        lottieAnimationView.setVisibility(View.GONE);
        bottomSheetFragment.dismiss();
        // A single timestamp fills both plan_created_by and planned_date, so a new plan's planned
        // date equals its creation time.
        now = formatter.format(new Date());
        PlanRepository planRepository = new PlanRepository(getBaseContext());
        HashMap<String, Object> plan = new HashMap<>();
        // plan_Type and user_email must match the filters of the list above and of the counts.
        plan.put("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        plan.put("plan_Type", plan_type);
        plan.put("plan_Title", title);
        plan.put("plan_Description", description);
        // The adapter shows plan_created_by as the time since the plan was made.
        plan.put("plan_created_by", now);
        plan.put("planned_date", now);
        // The new plan comes back through the snapshot listener above.
        planRepository.db.collection("Plan_Routin").add(plan)
                .addOnSuccessListener(new PlanSuccessListener(planRepository))
                .addOnFailureListener(new PlanFailureListener(planRepository));
    }

    @Override
    public void onClick(View view) {
        // The floating button is the only view given this listener, so any other id is ignored.
        if (view.getId() == R.id.floatingActionButton2) {
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        }
    }

    @Override
    public void onDestroy() {
        // The snapshot listener of Planned_Routin_Data holds this screen: it stops with it.
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        super.onDestroy();
    }
}
