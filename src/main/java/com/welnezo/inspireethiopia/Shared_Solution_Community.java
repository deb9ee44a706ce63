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

import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Shared_Community_Problem_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import repository.PlanRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists shared community problems. The floating button opens Create_Debate_Room.
 */
public class Shared_Solution_Community extends Activity implements View.OnClickListener {

    public FloatingActionButton new_btn;
    public ProgressBar progressBar;

    public LottieAnimationView lottieAnimationView;
    public Shared_Community_Problem_Model shared_question_model;
    public List<Shared_Community_Problem_Model> shared_community_problem_modelList;
    public Shared_Community_Problem_Adapter shared_community_problem_adapter;
    public RecyclerView recyclerView;
    public FirebaseFirestore db=FirebaseFirestore.getInstance();

    public PlanRepository store_db;

    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception is logged and yields false.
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
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_community);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        recyclerView=(RecyclerView)findViewById(R.id.daily_routin_recycler_view);
        lottieAnimationView=(LottieAnimationView)findViewById(R.id.animationView);
        shared_community_problem_modelList=new ArrayList<>();
        new_btn = (FloatingActionButton) findViewById(R.id.share_Question_btn);
        new_btn.setOnClickListener(this);
        // show_post_dialog posts through store_db, so it must not be shown before onCreate has
        // run.
        store_db = new PlanRepository(getBaseContext());
    }


   /**
    * Shows a dialog whose button posts the typed question. Posting needs a connection and
    * non-empty text. Otherwise only a toast is shown, and in every case the dialog stays open.
    */
   public void show_post_dialog(){

       ViewGroup viewGroup = findViewById(android.R.id.content);
       View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.shared_question_dialog_custom, viewGroup, false);
       Button post_btn= dialogView.findViewById(R.id.post_sharable_questions_btn);
       EditText quesiton_area=dialogView.findViewById(R.id.post_sharable_question_text_area);
       post_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MainActivity activity= new MainActivity();
               if(isConnected()) {
                   // The timestamp is whole seconds since the epoch, as a string: 1700000000123 ms
                   // becomes "1700000000".
                   Long tsLong = System.currentTimeMillis() / 1000;
                   String ts = tsLong.toString();
                       // Whitespace-only text is not empty, so it is posted as is.
                       if (!quesiton_area.getText().toString().isEmpty()) {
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
}
