/*
 * Collects a topic and two options from three text fields. When the create button is tapped, it
 * hands them, with the signed-in Firebase user's id, to Thoughts_Request_handler.addnewThought.
 */
package com.welnezo.inspireethiopia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

public class Create_Debate_Room extends AppCompatActivity implements View.OnClickListener {
    public Button create_new_room;
    public TextInputEditText thought_title;
    public TextInputEditText thought_option;
    public TextInputEditText thought_option2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_debate_room);
        thought_title = findViewById(R.id.debate_thought);

        thought_option = findViewById(R.id.debate_one);
        thought_option2 = findViewById(R.id.debate__two);

        create_new_room = findViewById(R.id.create_room_debate);
        // The activity is its own click listener, so onClick tells buttons apart by view id.
        create_new_room.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.create_room_debate){
            Thoughts_Request_handler handler = new Thoughts_Request_handler(Create_Debate_Room.this);
            // getUid is null when no one is signed in. Empty fields are passed on as empty strings
            // without any check.
            handler.addnewThought(FirebaseAuth.getInstance().getUid(),
                    thought_title.getText().toString(),
                    thought_option.getText().toString(),thought_option2.getText().toString());
        }
    }
}
