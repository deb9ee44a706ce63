/*
 * Loads the Daily_Routin document once in onCreate with a get and copies four string fields into
 * the edit boxes. On the button, it writes the four boxes back with a Firestore update.
 * PlanUpdateListener then ends the screen after a save, or shows the error and keeps the user's
 * text.
 */
package com.welnezo.inspireethiopia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the Daily_Routin document named by the "document_id" extra and saves the user's change
 * to the same document.
 */
public class Update_Daily_Routin_Plan_Activity extends AppCompatActivity implements View.OnClickListener {
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Read once from the intent; both the load and the save use it, so both act on the same
     * document.
     */
    public String document_id;
    public EditText routin_name, reason_for_routin, routin_time, routin_week;
    public Button update_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_daily_routin_plan);
        getSupportActionBar().setTitle(R.string.Daily_Routine);
        document_id = getIntent().getStringExtra("document_id");

        routin_name = findViewById(R.id.update_routin_name);
        reason_for_routin = findViewById(R.id.update_routin_reason);
        routin_time = findViewById(R.id.update_routin_time);
        routin_week = findViewById(R.id.update_routin_week);
        update_btn = findViewById(R.id.update_routin_btn);
        update_btn.setOnClickListener(this);

        db.collection("Daily_Routin").document(document_id).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot document) {
                        // getString returns null for a missing field, and setText(null) leaves
                        // that box empty.
                        routin_name.setText(document.getString("routin_name"));
                        reason_for_routin.setText(document.getString("reason_for_Routin"));
                        routin_time.setText(document.getString("routin_Time"));
                        routin_week.setText(document.getString("routin_Week"));
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed read is only logged, and the boxes stay empty.
                        Log.d("firestoremessage", e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_routin_btn) {
            Map<String, Object> routine = new HashMap<>();
            // The keys, with their mixed capitals, are the same ones the load reads, so a saved
            // change shows on the next load.
            routine.put("routin_name", routin_name.getText().toString());
            routine.put("reason_for_Routin", reason_for_routin.getText().toString());
            routine.put("routin_Time", routin_time.getText().toString());
            routine.put("routin_Week", routin_week.getText().toString());
            PlanUpdateListener listener = new PlanUpdateListener(this);
            // The update writes only these four fields and leaves the document's other fields as
            // stored; it fails if the document no longer exists.
            db.collection("Daily_Routin").document(document_id).update(routine)
                    .addOnSuccessListener(listener)
                    .addOnFailureListener(listener);
        }
    }
}
