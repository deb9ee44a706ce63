/*
 * Shows the podcast list in a single-column staggered grid. onCreate creates the podcasts list and
 * starts a FetchPodcastsTask, which enqueues a GET through the shared Volley queue.
 * PodcastResponseListener later appends parsed items to that list and swaps in a new adapter over
 * it, and PodcastErrorListener reports failures. Both listeners read this fragment's public
 * fields.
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
import com.welnezo.inspireethiopia.Adapter.Downloaded_audio_Podcast_Adapter;
import com.welnezo.inspireethiopia.R;

import java.util.ArrayList;
import java.util.List;

public class PodcastFragment extends Fragment {

    /**
     * Public so the listeners can use them via task.fragment. The view fields are null until
     * onCreateView has run.
     */
    public View rootView;
    public RecyclerView recyclerView;
    public List<AudioItem> podcasts;
    public Downloaded_audio_Podcast_Adapter adapter;
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the task starts, since PodcastResponseListener appends to it and
        // builds its adapter over this same list.
        podcasts = new ArrayList<>();
        new FetchPodcastsTask().execute();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.topic_article_fragment, container, false);
        recyclerView =  rootView.findViewById(R.id.topic_article_recycle_view);
        animationView = rootView.findViewById(R.id.animationView2);

        adapter =  new Downloaded_audio_Podcast_Adapter(getContext(),podcasts);
        recyclerView.setAdapter(adapter);
        // One span: the staggered grid lays items out in a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
    public class FetchPodcastsTask extends AsyncTask {

        // Outer fragment, reached by the request listeners
        final PodcastFragment fragment = PodcastFragment.this;
        // Taken when onCreate makes the task: the fragment may be detached by the time the task
        // runs or the response arrives.
        final Context context = getContext().getApplicationContext();

        @Override
        public Object doInBackground(Object[] objects) {
            String URL = "https://audio-server.example/api/audiobooks/podcast";

            // Only enqueues the request; the fetch itself runs on Volley's queue. Passing this
            // task gives both listeners the fragment and the application context.
            PodcastRequest podcastRequest = new PodcastRequest(this,Request.Method.GET,URL,new PodcastResponseListener(this),new PodcastErrorListener(this));
            VolleySingleton.getInstance(context).addToRequestQueue(podcastRequest);
            return null;
        }
    }
}
