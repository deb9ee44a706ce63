/*
 * onCreate builds a GET request and sends it through the shared Volley queue, then returns without
 * waiting. When the answer arrives, onResponse turns each JSON object into a VideoItem, adds it to
 * legends_list and only then gives the whole list to a Legends_Adapter on the list view. A failed
 * request goes to List_Error_Listener instead.
 */
package com.welnezo.inspireethiopia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.welnezo.inspireethiopia.Adapter.Legends_Adapter;

import media.VideoItem;
import network.VolleySingleton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the legends from the backend as a JSON array and shows one video card each. A tap on a
 * card opens Video_Display with that item.
 */
public class Legends_Activity extends AppCompatActivity {
    private static final String URL_LEGENDS = "https://content-host.example/api/legends";

    public ArrayList<VideoItem> legends_list;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legends);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.legends_list_view);
        legends_list = new ArrayList<>();

        // Until onResponse runs, the list view has no adapter and shows nothing.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_LEGENDS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray legends = new JSONArray(response);
                    for (int i = 0; i < legends.length(); i++) {
                        JSONObject legend = legends.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        // getString throws JSONException when a key is missing, which ends the
                        // loop. Items added before that stay in legends_list, but setAdapter is
                        // skipped, so the screen shows none of them and only the exception text is
                        // toasted.
                        item.title = legend.getString("Legend_Title");
                        item.sub_description = legend.getString("Legend_Description");
                        item.image = legend.getString("Legend_Image");
                        item.video_url = legend.getString("Legend_Video");
                        legends_list.add(item);
                    }
                    // Set once after the loop, so an empty array gives an empty list and every
                    // parsed item appears together.
                    listView.setAdapter(new Legends_Adapter(getBaseContext(), Legends_Activity.this, legends_list));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }, new List_Error_Listener(this));
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
