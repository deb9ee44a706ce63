/*
 * Parses the audiobook response as a JSON array and appends one AudioItem per element to
 * AudiobookFragment's audiobooks list. It then replaces the RecyclerView's adapter with one over
 * that list. A JSONException from a malformed body or a missing key is printed and shown as a long
 * toast.
 */
package app.article;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.welnezo.inspireethiopia.Adapter.Downloaded_audio_Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AudioItem;

public class AudioResponseListener implements Response.Listener<String> {
    public final AudiobookFragment.FetchAudiobooksTask fetchTask;
    public AudioResponseListener(AudiobookFragment.FetchAudiobooksTask task){
        fetchTask = task;
    }
    @Override
    public void onResponse(String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            // An empty result hides the list and shows the animation view instead. The loop then
            // adds nothing, and the adapter is still replaced afterwards.
            if(jsonArray.length()==0){
                fetchTask.fragment.recyclerView.setVisibility(View.GONE);
                fetchTask.fragment.animationView.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.getJSONObject(i);
                // Each element needs all six keys. A missing one throws JSONException and stops
                // the loop, and items added before it stay in the list.
                fetchTask.fragment.audiobooks.add(new AudioItem(object.getString("audio_name"),object.getString("audio_descr"),object.getString("audio_file"),
                        object.getString("audio_type"),object.getString("cover_image"),object.getString("created_at")));
            }
            fetchTask.fragment.adapter = new Downloaded_audio_Adapter(fetchTask.fragment.getActivity(),fetchTask.fragment.audiobooks);
            fetchTask.fragment.recyclerView.setAdapter(fetchTask.fragment.adapter);
        }catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(fetchTask.context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
