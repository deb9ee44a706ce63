/*
 * Requests the topic list once in onCreate as a GET on the shared Volley queue. It parses the
 * reply as a JSON array into Topics_Models and attaches a Topics_Adapter only after that, so the
 * list stays empty until the reply arrives. A malformed reply shows the parse error as a toast. A
 * failed request goes to List_Error_Listener, which offers a way back to MainActivity.
 */
package com.welnezo.inspireethiopia;

import Model.Topics_Models;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.welnezo.inspireethiopia.Adapter.Topics_Adapter;

import network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the topics from the backend as a JSON array and shows one per row. A tap on a row opens
 * the topic's articles (Topic_Activity).
 */
public class Topics_List_Activity extends AppCompatActivity {
    private static final String URL_TOPICS = "https://content-host.example/api/topics";

    public List<Topics_Models> topics_list;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.topics_recycler_view);
        topics_list = new ArrayList<>();
        // The layout manager is set before the request, so the adapter can be attached directly
        // when the reply comes.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_TOPICS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray topics = new JSONArray(response);
                    // Each element needs all five keys, because getString throws on a missing one.
                    // That exception ends the loop before the adapter is set, so one bad element
                    // leaves the whole list unshown.
                    for (int i = 0; i < topics.length(); i++) {
                        JSONObject topic = topics.getJSONObject(i);
                        topics_list.add(new Topics_Models(topic.getString("id"), topic.getString("Topics_Title"),
                                topic.getString("Topics_Description"), topic.getString("video_link"),
                                topic.getString("created_at")));
                    }
                    // The activity itself, so that a tap on a row can start Topic_Activity from it.
                    recyclerView.setAdapter(new Topics_Adapter(Topics_List_Activity.this, topics_list));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new List_Error_Listener(this));
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
