/*
 * Shows the audiobook list in a two-column staggered grid. onCreate creates the backing list and
 * starts a FetchAudiobooksTask, which enqueues a GET on the shared Volley queue. The response and
 * error listeners later reach back into this fragment's public fields to fill or hide the list and
 * to report failures. onCreateView wires the RecyclerView to an adapter over that same list.
 */
package app.article;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import model.AudioItem;
import network.VolleySingleton;

import com.android.volley.Request;
import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Downloaded_audio_Adapter;
import com.welnezo.inspireethiopia.R;

import java.util.ArrayList;
import java.util.List;

public class AudiobookFragment extends Fragment {

    /**
     * Public so the listeners can reach these fields through task.fragment. Every view field stays
     * null until onCreateView has run.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public List<AudioItem> audiobooks;
    public Downloaded_audio_Adapter adapter;
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the task starts so the listeners have a list to work with. The adapter
        // made in onCreateView holds this same instance.
        audiobooks = new ArrayList<>();
        new FetchAudiobooksTask().execute();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.topic_article_fragment, container, false);
        recyclerView =  rootView.findViewById(R.id.topic_article_recycle_view);
        animationView = rootView.findViewById(R.id.animationView2);

        adapter =  new Downloaded_audio_Adapter(getContext(),audiobooks);
        recyclerView.setAdapter(adapter);
        // Two spans, vertical: items fill two columns whose item heights may differ.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
    public class FetchAudiobooksTask extends AsyncTask {

        // Outer fragment, reached by the request listeners
        final AudiobookFragment fragment = AudiobookFragment.this;
        // Taken when onCreate makes the task: the fragment may be detached by the time the task
        // runs or the response arrives.
        final Context context = getContext().getApplicationContext();

        @Override
        public Object doInBackground(Object[] objects) {
            String URL = "https://audio-server.example/api/audiobooks/";

            // doInBackground only builds and enqueues the request; the network call itself runs on
            // Volley's queue. Both listeners get this task, so they can reach fragment and
            // context.
            AudiobookRequest audiobookRequest = new AudiobookRequest(this,Request.Method.GET,URL,new AudioResponseListener(this),new AudiobookErrorListener(this));
            VolleySingleton.getInstance(context).addToRequestQueue(audiobookRequest);
            return null;
        }
    }
}
