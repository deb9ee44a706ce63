/*
 * Builds a form map for each kind of post and hands it to one private post method. That method
 * queues a POST on the shared Volley queue and only logs the reply or the error. Callers get no
 * result back, so nothing on screen learns whether a post succeeded.
 */
package com.welnezo.inspireethiopia;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import network.VolleySingleton;

/**
 * Sends what the user writes to the backend: a debate room, a bank deposit and a comment on a
 * shared question, each as a form POST on the shared Volley queue. A comment posted here is listed
 * by Shared_Question_Comment_Activity from the same URL.
 */
public class Thoughts_Request_handler {
    private static final String URL_Debate = "https://community-api.example/api/debate";
    private static final String URL_Deposit = "https://bank-api.example/api/deposit";
    private static final String URL_Comments = "https://community-api.example/api/comments";
    /**
     * Used only to reach the shared request queue.
     */
    public Context context;

    public Thoughts_Request_handler(Context context) {
        this.context = context;
    }

    public void addnewThought(String uid, String title, String option1, String option2) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("title", title);
        params.put("option1", option1);
        params.put("option2", option2);
        post(URL_Debate, params);
    }

    public void Deposit_direct_money(String uid, String depositedBy, String reference, String date, String bankName) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("deposited_by", depositedBy);
        params.put("deposit_reference", reference);
        params.put("deposited_date", date);
        params.put("bank_name", bankName);
        post(URL_Deposit, params);
    }

    public void addDataToDatabase(String documentId, String uid, String comment, String userName, String userImage) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("comment", comment);
        params.put("user_name", userName);
        params.put("user_img", userImage);
        // The document id is appended as the last path segment as it is, with no URL encoding.
        post(URL_Comments + "/" + documentId, params);
    }

    private void post(String url, final Map<String, String> params) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Thoughts_Request", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are logged and dropped, with no retry beyond Volley's default policy.
                Log.e("Thoughts_Request", String.valueOf(error));
            }
        }) {
            // Volley calls getParams when it builds the body of a POST and sends the map
            // form-encoded; the map returned is the one the public method built.
            @Override
            public Map<String, String> getParams() {
                return params;
            }
        };
        // The shared queue sends the request off the main thread and delivers the listeners'
        // callbacks on the main thread.
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
