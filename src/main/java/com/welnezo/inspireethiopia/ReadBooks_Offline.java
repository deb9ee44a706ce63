/*
 * Shows the offline reading layout and at once puts up a loading dialog that the user can cancel;
 * the activity does nothing else.
 */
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
        // The leading tab indents the message text.
        progressDialog.setMessage("\tLoading ...");
        // Nothing here dismisses this dialog, so back press closes it.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
