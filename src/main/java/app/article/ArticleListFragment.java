/*
 * Shows a single-column list of articles fetched over HTTP for a topic. onCreate creates the empty
 * articles list and runs FetchArticlesTask, whose background step only queues a GET request.
 * onCreateView binds the RecyclerView to an adapter over that same list. The response and error
 * listeners reach the fragment through the task's fragment field, which is why its view and data
 * fields are public.
 */
package app.article;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.welnezo.inspireethiopia.R;

import java.util.ArrayList;
import java.util.List;

import Model.Article_Model;
import com.welnezo.inspireethiopia.Adapter.Article_Adapter;
import network.VolleySingleton;

public class ArticleListFragment extends Fragment {
    public Article_Adapter adapter;
    public List<Article_Model> articles;
    public RecyclerView recyclerView;
    public View rootView;
    public ArticleListFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the task starts, so the adapter and the response listener both work on
        // this one list.
        articles = new ArrayList<Article_Model>();
        FetchArticlesTask fetchArticlesTask = new FetchArticlesTask();
        // doInBackground runs on a worker thread but only enqueues the request; the HTTP call
        // itself runs on Volley's own threads.
        fetchArticlesTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.topic_article_fragment, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.topic_article_recycle_view);
        adapter = new Article_Adapter(getContext(),articles);
        recyclerView.setAdapter(adapter);

        // A span count of 1 with vertical orientation lays the items out as one column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        return rootView;
    }
    public class FetchArticlesTask extends AsyncTask<String, Void, String> {
        // Lets the response and error listeners reach the owning fragment
        final ArticleListFragment fragment = ArticleListFragment.this;
        // Taken when onCreate makes the task: the fragment may be detached by the time the task
        // runs or the response arrives.
        final Context context = getContext().getApplicationContext();
        /**
         * If the intent has no topic extra this is null, and string concatenation then puts the
         * text null into the URL.
         */
        final String topic = getActivity().getIntent().getStringExtra("topic");

        @Override
        public String doInBackground(String... strings) {
            EmptyParamsRequest request = new EmptyParamsRequest(this,Request.Method.GET, "https://content-host.example/api/article/"+topic,new ArticleResponseListener(this),new ArticleErrorListener(this));
            VolleySingleton.getInstance(context).addToRequestQueue(request);

            return null;
        }
    }
}
