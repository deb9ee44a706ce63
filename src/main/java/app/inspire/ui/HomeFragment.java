package app.inspire.ui;

import Model.Daily_Tips_Models;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welnezo.inspireethiopia.Adapter.Daily_Tips_Adapter;
import com.welnezo.inspireethiopia.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with the daily tips list and a banner ad. onCreate also runs an in-app update check.
 */
public class HomeFragment extends Fragment {

    public List<Daily_Tips_Models> tips;
    public RecyclerView recyclerView;
    public Daily_Tips_Adapter tipsAdapter;
    public ProgressBar progressBar;
    public View rootView;
    public ab.b_2 appUpdateManager;
    /**
     * Passed to appUpdateManager.b and matched again in onActivityResult to recognise the result.
     */
    static final private int UPDATE_REQUEST_CODE = 1;
    // ads
    public AdView adView;

    public RequestQueue requestQueue;
    public StringRequest tipsRequest;

    public Context activity;

    public HomeFragment() {
        Activity activity = getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case UPDATE_REQUEST_CODE:
                // The toast appears for every result with this request code; a non-OK result is
                // only logged as well.
                Toast.makeText(getContext(), "Downloading", Toast.LENGTH_SHORT).show();
                if (resultCode != Activity.RESULT_OK) {
                    Log.d("mmm", "Update flow failed" + resultCode);
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Stored as a Context, but getAdSize casts it back to AppCompatActivity, so the host must
        // be one.
        this.activity= activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts empty; TipsResponseListener fills it when the response arrives.
        tips = new ArrayList<>();

        appUpdateManager = e.o_2.b(getContext());
        // Task that delivers the app update info.
        jb.i_2<ab.a_2> appUpdateInfoTask = appUpdateManager.a();
        jb.b_2<ab.a_2> myListener = new jb.b_2<ab.a_2>() {
            @Override
            public void onSuccess(ab.a_2 appUpdateInfo) {
                // Checks that an update is available.
                if (appUpdateInfo.a == 2) {
                    // Immediate update (type 1), if the platform allows it.
                    if (appUpdateInfo.a(ab.c_2.c(1))!= null) {
                        try {
                            appUpdateManager.b(appUpdateInfo, 1, getActivity(), UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            // If the update flow cannot be started, the user sees the exception
                            // text.
                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        appUpdateInfoTask.a(jb.c_2.a, myListener);

        // The tips request is queued before onCreateView runs. The response handler uses
        // progressBar and recyclerView, which are set there.
        new ClearCacheTask().execute();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // The completion callback is empty, so the ad below is requested without waiting for
        // initialization.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Admob_ad(rootView);

        progressBar= rootView.findViewById(R.id.progressBar);
        recyclerView= rootView.findViewById(R.id.home_recycle_view);
        // The adapter starts over the shared tips list; TipsResponseListener later swaps in a new
        // adapter over the same list.
        tipsAdapter= new Daily_Tips_Adapter(activity,tips);
        recyclerView.setAdapter(tipsAdapter);

        StaggeredGridLayoutManager manager= new StaggeredGridLayoutManager(1,LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(tipsAdapter);

        return rootView;
    }

    private void Admob_ad(View itemView) {
        adView= itemView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        getAdSize();
        adView.loadAd(adRequest1);
    }

    private o7.d_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((AppCompatActivity) activity).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Pixels divided by density gives dp, truncated to an int. For example, 1080 px at density
        // 2.625 is 411.43, which becomes 411.
        int adWidth = (int) (widthPixels / density);
        // Get the adaptive ad size for that width.
        return o7.d_2.a(activity, adWidth);
    }

    /**
     * Queues the tips request. isNetworkAvailable reads the outer fragment's activity context and
     * returns false on any exception.
     */
    public class ClearCacheTask extends AsyncTask<String,Void,Void> {
        // Outer fragment, used by the request listeners.
        public final HomeFragment fragment = HomeFragment.this;

        public boolean isNetworkAvailable() {
            try {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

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
        protected Void doInBackground(String... strings) {
            // A new request queue is created every time this task runs.
            requestQueue= Volley.newRequestQueue(activity);
            tipsRequest= new EmptyParamsRequest(this, Request.Method.GET,
                    "https://content.example/api/tip",new TipsResponseListener(this), new NetworkErrorListener(this));
            requestQueue.add(tipsRequest);
            requestQueue.getCache().clear();
            return null;
        }
    }
}
