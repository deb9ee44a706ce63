/*
 * Lists the signed-in user's gratitude entries and adds new ones. onCreate binds the views and
 * calls Daily_Routin_Data, which listens to Daily_Gratitude documents whose user_email matches the
 * current user. That listener switches between the list and a Lottie empty-state animation, and
 * appends each added document to daily_routin_modelList. The floating button opens a
 * GratitudePlanSheet; when the sheet calls onButtonClicked with a title and a description, a
 * document is written, and it comes back to the list through the listener. onDestroy removes the
 * listener.
 */
package com.welnezo.inspireethiopia;

import Model.Daily_Gradtitude_Model;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.planner.GratitudePlanSheet;

import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Daily_gratitude_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import repository.GratitudeFailureListener;
import repository.GratitudeSuccessListener;
import repository.PlanRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Daily_Gratitud extends AppCompatActivity implements View.OnClickListener , GratitudePlanSheet.GratitudePlanListener {
    public ProgressBar progressBar;
    public FloatingActionButton new_btn;
    public RecyclerView recyclerView;
    public Daily_gratitude_Adapter daily_routin_adapter;
    /**
     * Shared between the snapshot listener, which appends to it, and the adapter built from it.
     */
    public List<Daily_Gradtitude_Model> daily_routin_modelList;
    public Daily_Gradtitude_Model read;
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public View view;
    /**
     * A single sheet instance is created with the activity and shown again on each button press.
     */
    public GratitudePlanSheet bottomSheetFragment = new GratitudePlanSheet();
    public String now;
    /**
     * Shown in place of the list whenever the query snapshot is null or has no documents.
     */
    public LottieAnimationView lottieAnimationView;
    public ListenerRegistration listenerRegistration;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily__gratitud);
        getSupportActionBar().setTitle(R.string.Daily_Gratitude_Action_Bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar =findViewById(R.id.progressBar);
        recyclerView=findViewById(R.id.graditude_routin_recycler_view);
        lottieAnimationView=findViewById(R.id.animationView);
        daily_routin_modelList= new ArrayList<>();
        new_btn =findViewById(R.id.floatingActionButton2);
        new_btn.setOnClickListener(this);
        // Hidden at start; nothing else in this class shows the progress bar again.
        progressBar.setVisibility(ProgressBar.GONE);
        Daily_Routin_Data();


    }
    public void Daily_Routin_Data(){
            // Returns before the listener and adapter are set up; as the comment screen does, this
            // activity finishes, so it is not left below the login page without its list.
            if(FirebaseAuth.getInstance().getCurrentUser()==null){
                startActivity(new Intent(getBaseContext(), LoginPage.class));
                finish();
                return;
        }
            listenerRegistration = db.collection("Daily_Gratitude").whereEqualTo("user_email", FirebaseAuth.getInstance().getCurrentUser().getEmail()).addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(QuerySnapshot queryDocumentSnapshots,FirebaseFirestoreException e) {
                    // Visibility is decided before the error check. On an error the snapshot is
                    // null, so the animation is shown and the list hidden before the callback
                    // returns.
                    if(queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()){
                        recyclerView.setVisibility(View.GONE);
                        lottieAnimationView.setVisibility(View.VISIBLE);
                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                        lottieAnimationView.setVisibility(View.GONE);
                    }
                    if(e!=null){
                        Log.d("firestoremessage",e.getMessage());
                        return;
                    }
                    // The first event reports every existing entry as ADDED, which fills the list
                    // on open.
                    for(DocumentChange doc:queryDocumentSnapshots.getDocumentChanges()){
                        // Only ADDED changes are appended, so the list only grows while the
                        // screen is open.
                        if(doc.getType()== DocumentChange.Type.ADDED){
                            String id =doc.getDocument().getId();
                            // withId(id) attaches the Firestore document id to the model, so the
                            // adapter can tell which document a row came from.
                            read = doc.getDocument().toObject(Daily_Gradtitude_Model.class).withId(id);

                            daily_routin_modelList.add(read);
                            daily_routin_adapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount());

                        }
                    }
                }
            });

            // Created after the listener is registered; events arrive later on the main thread, so
            // the adapter is set before the callback first uses it.
            daily_routin_adapter =new Daily_gratitude_Adapter(getBaseContext(), daily_routin_modelList);
            StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(daily_routin_adapter);


    }
    @Override
    public void onClick(View v)    {
        if(v.getId()==R.id.floatingActionButton2){
            // The sheet reports back through onButtonClicked, because this activity implements
            // GratitudePlanSheet.GratitudePlanListener.
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        }
    }

    @Override
    public void onButtonClicked(String description, String title) {
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");

        // Hides the empty-state animation at once, before the write is confirmed; the next
        // snapshot sets the visibility again.
        lottieAnimationView.setVisibility(View.GONE);
        bottomSheetFragment.dismiss();
        now= sdf.format(new Date());
        PlanRepository planRepository = new PlanRepository(getBaseContext());
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        Map<String,Object> list =new HashMap<>();
        // user_email is the field the listener filters on, which is how the new entry ends up in
        // this user's list.
        list.put("user_email",email);
        list.put("gratitude_descr",description);
        list.put("gratitude_title",title);
        list.put("created_at",now);
        // The write is asynchronous; the stored document reaches the list through the snapshot
        // listener, not through this call.
        planRepository.db.collection("Daily_Gratitude").add(list)
                .addOnSuccessListener(new GratitudeSuccessListener(planRepository))
                .addOnFailureListener(new GratitudeFailureListener(planRepository));
        bottomSheetFragment.dismiss();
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
