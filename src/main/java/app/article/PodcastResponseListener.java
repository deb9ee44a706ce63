/*
 * Parses the podcast list response and shows it. The body must be a JSON array of objects with six
 * string fields. Each object becomes an AudioItem appended to the fragment's podcasts list, and
 * then a new adapter over that list is set on the RecyclerView. An empty array hides the list and
 * shows the animation instead.
 */
package app.article;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.welnezo.inspireethiopia.Adapter.Downloaded_audio_Podcast_Adapter;

import model.AudioItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastResponseListener implements Response.Listener<String> {


    public final PodcastFragment.FetchPodcastsTask task;
    public PodcastResponseListener(PodcastFragment.FetchPodcastsTask pTask) {
        task = pTask;
    }
    @Override
    public void onResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            if(jsonArray.length()==0)
            {
                task.fragment.recyclerView.setVisibility(View.GONE);
                task.fragment.animationView.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getString throws JSONException if any of the six keys is missing. Items parsed
                // before the bad object stay in podcasts, but the adapter is not replaced.
                AudioItem audio = new AudioItem(jsonObject.getString("audio_name"), jsonObject.getString("audio_descr"),
                        jsonObject.getString("audio_file"), jsonObject.getString("audio_type"),
                        jsonObject.getString("cover_image"), jsonObject.getString("created_at")
                );
                task.fragment.podcasts.add(audio);

            }
            task.fragment.adapter = new Downloaded_audio_Podcast_Adapter(task.fragment.getActivity(),task. fragment.podcasts);
            task.fragment.recyclerView.setAdapter(task.fragment.adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            // Uses the task's application context. For example, a body of {} fails at new
            // JSONArray, so only this toast appears and the list is left unchanged.
            Toast.makeText(task.context,e.toString(),Toast.LENGTH_LONG).show();
        }
    }
}
