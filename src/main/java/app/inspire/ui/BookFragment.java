/*
 * Shows a single-column list of books fetched from the server. onAttach stores the context, and
 * onCreate creates the shared books list and starts LoadBooksTask. That task queues a Volley
 * request whose listeners later fill the list, hide the progress bar and attach a fresh adapter.
 * onCreateView builds the RecyclerView around the same list, and the listeners rely on the view
 * fields it sets.
 */
package app.inspire.ui;

import Model.Book_Model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import network.VolleySingleton;
import com.welnezo.inspireethiopia.Adapter.Book_Adapter;
import com.welnezo.inspireethiopia.R;

import java.util.ArrayList;
import java.util.List;

public class BookFragment extends Fragment {

    public List<Book_Model> books;
    public RecyclerView recyclerView;
    public Book_Adapter adapter;
    public ProgressBar progressBar;
    public Context context;
    public View rootView;

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; with no active network it returns false. It reads the context field, so it
     * depends on onAttach having run.
     */
    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // if no network is available networkInfo will be null
            // otherwise check if we are connected
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        books = new ArrayList<>();

        // onCreate runs after onAttach, so context is already set when the task passes it to
        // VolleySingleton.
        new LoadBooksTask().execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_book, container, false);
        recyclerView = rootView.findViewById(R.id.home_recycle_view);
        // The adapter wraps the same list that the response listener appends to.
        adapter = new Book_Adapter(getContext(), books);
        recyclerView.setAdapter(adapter);
        progressBar = rootView.findViewById(R.id.progressBar);

        // One span in vertical orientation lays the items out as a plain single-column list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * doInBackground only builds and queues the request and returns at once; the download and both
     * callbacks go through the Volley queue.
     */
    public class LoadBooksTask extends AsyncTask<String, Void, Void> {
        // Outer fragment, used by the request listeners.
        public final BookFragment fragment = BookFragment.this;

        @Override
        protected Void doInBackground(String... strings) {
            BookRequest request = new BookRequest(this, Request.Method.GET,
                    "https://content.example/api/book", new BookResponseListener(this) , new BookErrorListener(this));

            VolleySingleton.getInstance(context).addToRequestQueue(request);
            return null;
        }
    }
}
