/*
 * Shows the bank accounts a user can pay into by direct transfer and sends a deposit report.
 * onCreate fills the bank dropdown with two fixed names, starts Direct_transfer_api and gives the
 * RecyclerView its layout; the adapter is attached only once the bank list arrives.
 * Direct_transfer_api queues a Volley GET whose JSON array response is parsed into
 * Direct_transfer_Model objects in directTransferModelList, and request errors are shown as
 * dialogs chosen by error type. The done button checks the three form fields, then passes them
 * with the user id and the chosen bank to Thoughts_Request_handler.Deposit_direct_money.
 */
package com.welnezo.inspireethiopia;

import Model.Direct_transfer_Model;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.welnezo.inspireethiopia.Adapter.Direct_transfer_Adapter;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Direct_transfer_activity extends AppCompatActivity implements View.OnClickListener {

   public MaterialAutoCompleteTextView autoCompleteTextView;
   public ArrayAdapter arrayAdapter;
    /**
     * Source of the bank list; the response must be a JSON array of objects carrying the five keys
     * read in onResponse.
     */
    private static final String URL_Bank ="https://bank-api.example/api/bank";
    public RecyclerView recyclerView;
    public View view;
    public AlertDialog.Builder dialog;
    public ProgressBar progressBar;
    public Direct_transfer_Adapter direct_transfer_adapter;
    /**
     * Filled by the response parser and shown by the adapter created after parsing.
     */
    public List<Direct_transfer_Model> directTransferModelList;
    public ImageView back_btn;
    public Button  deposit_done;
    public TextInputEditText deposit_by,deposit_ref,deposit_date;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_transfer);
        getSupportActionBar().setTitle(R.string.account_transfer);
        recyclerView=findViewById(R.id.direct_transfer_recycle_view);
        progressBar=findViewById(R.id.progressBar2);
        dialog = new AlertDialog.Builder(Direct_transfer_activity.this);
        autoCompleteTextView=findViewById(R.id.filled_exposed_dropdown);
        directTransferModelList=new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        deposit_by=findViewById(R.id.deposited_by);
        deposit_date=findViewById(R.id.deposited_date);
        deposit_ref=findViewById(R.id.deposit_reference);
        deposit_done=findViewById(R.id.deposit_done);
        String [] bank =new String[]{"CBE", "Abyssinia"};
        arrayAdapter=new ArrayAdapter(getBaseContext(),R.layout.auto_filled_text_view,bank);
        // Preselects the first bank, "CBE", so the bank field holds a value even if the user never
        // opens the dropdown.
        autoCompleteTextView.setText(arrayAdapter.getItem(0).toString(),true);
        autoCompleteTextView.setAdapter(arrayAdapter);
        // Starts the fetch before the adapter and layout manager are set up; Volley delivers the
        // response on the main thread after onCreate returns, so both exist by then.
        new Direct_transfer_api().execute();
        // Not attached to the RecyclerView; onResponse replaces it with a new adapter and attaches
        // that one, so the list shows nothing until the data arrives.
        direct_transfer_adapter=new Direct_transfer_Adapter(this,directTransferModelList);
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        deposit_done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.deposit_done){
            // All three fields must be non-empty; otherwise a toast is shown and nothing is sent.
            // The bank name is not checked, because the dropdown already holds a preselected
            // value.
            if (TextUtils.isEmpty(deposit_by.getText())||
                    TextUtils.isEmpty(deposit_ref.getText())||
                    TextUtils.isEmpty(deposit_date.getText()))
            {
                Toast.makeText(getBaseContext(),R.string.fill_form, Toast.LENGTH_SHORT).show();
                return;
            }
            // Arguments go in this order: getUid(), depositor, reference, date, bank name.
            new Thoughts_Request_handler(Direct_transfer_activity.this).Deposit_direct_money(FirebaseAuth.getInstance().getUid(),deposit_by.getText().toString(),deposit_ref.getText().toString(),deposit_date.getText().toString(),autoCompleteTextView.getText().toString());
        }
    }



    /**
     * doInBackground only queues the request and returns at once, and the network call runs on
     * Volley's own threads. No onPostExecute is defined, so the progress bar is hidden in
     * onResponse instead.
     */
    public class Direct_transfer_api extends AsyncTask<String,String,Void>{

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the spinner is
            // visible while the request is pending.
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        public Void doInBackground(String... strings) {

            // Volley delivers both the response and error listeners on the main thread, which is
            // why they can touch views directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET,URL_Bank
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONArray jsonArray =new JSONArray(response);
                        // Each element needs all five keys, because getString throws JSONException
                        // for a missing one. For example, with three banks where the second lacks
                        // "bank_Image", the first is added, the loop stops, and the catch shows
                        // the error toast without attaching an adapter.
                        for (int i =0;i<jsonArray.length();i++)
                        {
                            JSONObject object= jsonArray.getJSONObject(i);
                            String name = object.getString("bank_name");
                            String accountStep =object.getString("account_step");
                            String accountName = object.getString("account_name");
                            String accountNumber =object.getString("account_number");
                            String image = object.getString("bank_Image");

                            Direct_transfer_Model bank_model =new Direct_transfer_Model(name,accountStep,accountName,accountNumber,image);
                            directTransferModelList.add(bank_model);
                        }

                        progressBar.setVisibility(View.GONE);
                        // A new adapter is made over the same list and attached here, which is the
                        // point where the banks first become visible.
                        direct_transfer_adapter=new Direct_transfer_Adapter(getBaseContext(),directTransferModelList);
                        recyclerView.setAdapter(direct_transfer_adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Shows the parser's exception text in a long toast.
                        Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Nothing is shown once the user has left the screen.
                    if (isFinishing()) {
                        return;
                    }
                    // Branches are tested in order and the first matching type wins; error types
                    // not listed here, such as AuthFailureError or ParseError, show no dialog.
                    if (error instanceof NetworkError) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Direct_transfer_activity.this);
                        builder.setTitle("Network Error");
                        builder.setMessage("Cannot connect to Internet...Please check your connection!");
                        DialogInterface.OnClickListener positiveButton = (dialog, id) -> {

                        };
                        builder.setPositiveButton("Try Again", positiveButton);
                        DialogInterface.OnClickListener negativeButton = (dialog, id) -> {
                        };
                        builder.setNegativeButton("CANCEL", negativeButton);
                        builder.show();
                    } else if (error instanceof ServerError) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Direct_transfer_activity.this);
                        builder.setTitle("Network Error");
                        builder.setMessage("Cannot connect to Internet...Please check your connection!");
                        DialogInterface.OnClickListener positiveButton = (dialog, id) -> {

                        };
                        builder.setPositiveButton("Try Again", positiveButton);
                        DialogInterface.OnClickListener negativeButton = (dialog, id) -> {
                        };
                        builder.setNegativeButton("CANCEL", negativeButton);
                        builder.show();
                    } else if (error instanceof NoConnectionError) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Direct_transfer_activity.this);
                        builder.setTitle("Try Again");
                        builder.setMessage("Cannot connect to Internet...Please check your connection!");
                        DialogInterface.OnClickListener positiveButton = (dialog, id) -> {

                        };
                        builder.setPositiveButton("Try Again", positiveButton);
                        DialogInterface.OnClickListener negativeButton = (dialog, id) -> {
                        };
                        builder.setNegativeButton("CANCEL", negativeButton);
                        builder.show();
                    } else if (error instanceof TimeoutError) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Direct_transfer_activity.this);
                        builder.setTitle("Network Error");
                        builder.setMessage("Cannot connect to Internet...Please check your connection!");
                        DialogInterface.OnClickListener positiveButton = (dialog, id) -> {

                        };
                        builder.setPositiveButton("Try Again", positiveButton);
                        DialogInterface.OnClickListener negativeButton = (dialog, id) -> {
                        };
                        builder.setNegativeButton("CANCEL", negativeButton);
                        builder.show();
                    }
                }
            });
            // The request goes into the shared queue of VolleySingleton, which is obtained with
            // the application context rather than this activity.
            VolleySingleton.getInstance(getBaseContext().getApplicationContext()).addToRequestQueue(stringRequest);
            // Returns right away; the result is delivered later to the listeners above.
            return null;
        }
    }
}
