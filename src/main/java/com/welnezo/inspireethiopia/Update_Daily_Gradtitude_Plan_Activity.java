/*
 * Fills two fields from the intent extras without reading the database. On the button, it writes
 * both fields to the document named by "document_id" with a Firestore update. PlanUpdateListener
 * then closes the screen on success, or keeps it open with the error on failure.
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
 * Shows the gratitude entry handed over by Daily_gratitude_Adapter ("document_id",
 * "document_title", "document_descr") and saves the user's change to the same Daily_Gratitude
 * document.
 */
public class Update_Daily_Gradtitude_Plan_Activity extends AppCompatActivity implements View.OnClickListener {
    public FirebaseFirestore db = FirebaseFirestore.getInstance();
    public String document_id;
    public EditText gratitude_title, gratitude_descr;
    public Button update_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_daily_gradtitude_plan);
        getSupportActionBar().setTitle(R.string.Daily_Gratitude_Action_Bar);
        document_id = getIntent().getStringExtra("document_id");

        gratitude_title = findViewById(R.id.update_gratitude_title);
        gratitude_descr = findViewById(R.id.update_gratitude_descr);
        update_btn = findViewById(R.id.update_gratitude_btn);
        // The fields show what the caller passed, so they can differ from the stored document if
        // it changed after the caller read it.
        gratitude_title.setText(getIntent().getStringExtra("document_title"));
        gratitude_descr.setText(getIntent().getStringExtra("document_descr"));
        update_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.update_gratitude_btn) {
            Map<String, Object> gratitude = new HashMap<>();
            // Both fields are written as typed, empty text included; update changes only these two
            // fields and keeps the document's others.
            gratitude.put("gratitude_title", gratitude_title.getText().toString());
            gratitude.put("gratitude_descr", gratitude_descr.getText().toString());
            PlanUpdateListener listener = new PlanUpdateListener(this);
            // The update fails when no document has this id, and that failure reaches the
            // listener's onFailure.
            db.collection("Daily_Gratitude").document(document_id).update(gratitude)
                    .addOnSuccessListener(listener)
                    .addOnFailureListener(listener);
        }
    }
}
