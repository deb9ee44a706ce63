/*
 * Signs in through Firebase Authentication with the typed email and password. If either field is
 * empty, a message appears and no request is sent. Success finishes the screen and failure keeps
 * it open with a message. MainActivity opens this screen from onStart when no user is signed in,
 * and MainActivity's onStart runs again after this screen finishes.
 */
package com.welnezo.inspireethiopia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs a user in with email and password. The screens that need a signed-in user open it on top
 * of themselves, so finishing it returns there.
 */
public class LoginPage extends AppCompatActivity implements View.OnClickListener {
    public EditText email_input;
    public EditText password_input;
    public Button sign_in_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_page);
        email_input = findViewById(R.id.login_email);
        password_input = findViewById(R.id.login_password);
        sign_in_btn = findViewById(R.id.login_sign_in);
        sign_in_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.login_sign_in) {
            // The email is trimmed but the password is sent exactly as typed, so spaces around a
            // password count.
            String email = email_input.getText().toString().trim();
            String password = password_input.getText().toString();
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, R.string.login_fill_both, Toast.LENGTH_SHORT).show();
                return;
            }
            // Because the completion listener is scoped to this activity, the Tasks API drops it
            // once the screen stops, so a late result does not reach a stopped screen.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                finish();
                            } else {
                                Toast.makeText(LoginPage.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
