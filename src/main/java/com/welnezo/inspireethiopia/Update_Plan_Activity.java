/*
 * Lets the user edit one saved plan's title and description and writes the edit back to Firestore.
 * onCreate fills the screen from the intent extras and keeps the document id, and a tap on the
 * update button sends the two edited fields as an update of that Plan_Routin document.
 */
package com.welnezo.inspireethiopia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the plan handed over by Planned_Routin_Adapter ("document_id", "plan_title", "plan_type",
 * "plan_descr") and saves the user's change to the same Plan_Routin document.
 */
public class Update_Plan_Activity extends AppCompatActivity implements View.OnClickListener {
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public String document_id;
    public EditText plan_title, plan_descr;
    public Button update_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_plan);
        // The plan type extra fills the format argument of the Planned_Routin_Title string.
        getSupportActionBar().setTitle(getString(R.string.Planned_Routin_Title, getIntent().getStringExtra("plan_type")));
        // Kept for onClick, which addresses the update by this id.
        document_id = getIntent().getStringExtra("document_id");

        plan_title = findViewById(R.id.update_plan_title);
        plan_descr = findViewById(R.id.update_plan_descr);
        update_btn = findViewById(R.id.update_plan_btn);
        plan_title.setText(getIntent().getStringExtra("plan_title"));
        plan_descr.setText(getIntent().getStringExtra("plan_descr"));
        update_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_plan_btn) {
            Map<String, Object> plan = new HashMap<>();
            // The document keys are plan_Title and plan_Description, not the extra names; update()
            // changes only these two fields and fails if the document no longer exists.
            plan.put("plan_Title", plan_title.getText().toString());
            plan.put("plan_Description", plan_descr.getText().toString());
            // One listener object is registered for both the success and the failure outcome of
            // the same task.
            PlanUpdateListener listener = new PlanUpdateListener(this);
            db.collection("Plan_Routin").document(document_id).update(plan)
                    .addOnSuccessListener(listener)
                    .addOnFailureListener(listener);
        }
    }
}
