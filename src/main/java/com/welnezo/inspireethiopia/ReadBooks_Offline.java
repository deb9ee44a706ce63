package com.welnezo.inspireethiopia;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ReadBooks_Offline extends AppCompatActivity {
    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_books_offline);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading ...");
        // Back press cannot close this dialog; only an explicit dismiss removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
