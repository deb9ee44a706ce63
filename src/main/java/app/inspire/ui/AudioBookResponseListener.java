/*
 * Turns the JSON array text returned by the audiobook request into AudioItem objects and puts them
 * into the fragment reached through the task. Each object must carry all six string fields; the
 * first missing one throws JSONException, which stops parsing and shows the error as a toast. On
 * success it hides the progress bar and installs a fresh adapter over the fragment's list so the
 * grid redraws.
 */
package app.inspire.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.welnezo.inspireethiopia.Adapter.Downloaded_audio_Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AudioItem;

public class AudioBookResponseListener implements Response.Listener<String> {
    /**
     * Holds the task only to reach its enclosing fragment through getFragment.
     */
    public final AudioBookFragment.LoadAudioBooksTask task;

    public AudioBookResponseListener(AudioBookFragment.LoadAudioBooksTask task) {
        this.task = task;
    }

        @Override
        public void onResponse(String response) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                // With an empty array the grid is hidden and the animation shown; the loop then
                // adds nothing and the progress bar is still hidden below.
                if (jsonArray.length() == 0){
                    task.getFragment().recyclerView.setVisibility(View.GONE);
                    task.getFragment().animationView.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject audioObj = jsonArray.getJSONObject(i);
                    // A missing key throws here; items parsed before it stay in the list, but the
                    // progress bar and adapter steps below are skipped.
                    String audioName = audioObj.getString("audio_name");
                    String audioDescription = audioObj.getString("audio_descr");
                    String audioFileUrl = audioObj.getString("audio_file");
                    String audioType = audioObj.getString("audio_type");
                    String coverImageUrl = audioObj.getString("cover_image");
                    String createdAt = audioObj.getString("created_at");
                    AudioItem audioItem = new AudioItem(audioName, audioDescription, audioFileUrl, audioType, coverImageUrl, createdAt);
                    // Items are appended and the list is never cleared, so a second response adds
                    // to the entries already shown.
                    task.getFragment().audioBooks.add(audioItem);

                }
                task.getFragment().progressBar.setVisibility(View.GONE);

                // Replaces the adapter created in onCreateView so the grid picks up every item
                // added above.
                task.getFragment().adapter = new Downloaded_audio_Adapter(task.getFragment().getActivity(), task.getFragment().audioBooks);
                task.getFragment().recyclerView.setAdapter(task.getFragment().adapter);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(task.getFragment().activity, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
}
