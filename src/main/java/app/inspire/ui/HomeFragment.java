/*
 * Home screen that shows daily tips and a banner ad, and starts an immediate app update when the
 * store reports one. onCreate creates the tips list, asks the update manager for update info and
 * starts ClearCacheTask, which queues the tips request on the shared Volley queue.
 * TipsResponseListener later fills the list and swaps in a new adapter. onCreateView initialises
 * Mobile Ads, loads the banner and builds the list view whose fields the listener uses. The
 * activity field, set in onAttach, is the context for the adapter, the ads, the connectivity check
 * and the queue.
 */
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
import network.VolleySingleton;
import com.welnezo.inspireethiopia.Adapter.Daily_Tips_Adapter;
import com.welnezo.inspireethiopia.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public List<Daily_Tips_Models> tips;
    public RecyclerView recyclerView;
    public Daily_Tips_Adapter tipsAdapter;
    public ProgressBar progressBar;
    public View rootView;
    public AppUpdateManager appUpdateManager;
    /**
     * Passed to appUpdateManager.startUpdateFlowForResult and matched again in onActivityResult to recognise the result.
     */
    static final private int UPDATE_REQUEST_CODE = 1;
    // ads
    public AdView adView;

    public RequestQueue requestQueue;
    public StringRequest tipsRequest;

    public Context activity;

    public HomeFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only UPDATE_REQUEST_CODE is handled; other codes pass through after the super call. The
        // toast appears for any result code, and a non-OK code is also logged: a cancelled flow
        // returns Activity.RESULT_CANCELED, which is 0, and logs "Update flow failed0".
        switch (requestCode) {
            case UPDATE_REQUEST_CODE:
                Toast.makeText(getContext(), "Downloading", Toast.LENGTH_SHORT).show();
                if (resultCode != Activity.RESULT_OK) {
                    Log.d("mmm", "Update flow failed" + resultCode);
                }
                break;
        }
    }

    /**
     * Uses the Activity overload of onAttach and keeps the host as a plain Context; getAdSize
     * later casts it back to AppCompatActivity.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity= activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tips = new ArrayList<>();

        // getContext() is non-null here because onCreate runs after the fragment is attached.
        appUpdateManager = AppUpdateManagerFactory.create(getContext());
        // Task that delivers the app update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Registered below to run on the main thread. Nothing happens when no update is available
        // or the immediate type is not allowed, and a failure to launch the flow is printed and
        // shown as a toast.
        OnSuccessListener<AppUpdateInfo> myListener = new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Checks that an update is available.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Immediate update, if the platform allows it.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                        try {
                            // The flow is launched with the host activity and UPDATE_REQUEST_CODE,
                            // so its result is tagged with that code.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, getActivity(), UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, myListener);

        // Starts the tips download; its listener writes to tips, progressBar, recyclerView and
        // tipsAdapter.
        new ClearCacheTask().execute();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // The completion callback is empty and initialize returns without waiting, so the banner
        // is requested right away.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Admob_ad(rootView);

        progressBar= rootView.findViewById(R.id.progressBar);
        recyclerView= rootView.findViewById(R.id.home_recycle_view);
        tipsAdapter= new Daily_Tips_Adapter(activity,tips);
        recyclerView.setAdapter(tipsAdapter);

        // One vertical span gives a single-column list, as on the book screen.
        StaggeredGridLayoutManager manager= new StaggeredGridLayoutManager(1,LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(tipsAdapter);

        return rootView;
    }

    /**
     * Looks up the banner view in the given inflated layout, so it must run after rootView is
     * inflated, then loads ad requests into that view.
     */
    private void Admob_ad(View itemView) {
        adView= itemView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        getAdSize();
        adView.loadAd(bannerRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width: 1080 pixels at density 2.625 gives 411 once the int cast
     * drops the fraction. The cast requires the host to be an AppCompatActivity.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((AppCompatActivity) activity).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get the adaptive ad size for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * From a background thread, queues the tips request on the shared Volley queue and then clears
     * that queue's cache; the response and error listeners receive this task and reach the
     * fragment through its fields.
     */
    public class ClearCacheTask extends AsyncTask<String,Void,Void> {
        // Outer fragment, used by the request listeners.
        public final HomeFragment fragment = HomeFragment.this;
        /**
         * A second name for the same outer fragment.
         */
        public final HomeFragment homeFragment = fragment;

        /**
         * Same test as BookFragment.isOnline but using the activity field: true only when an
         * active network is both available and connected.
         */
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
            // The app's one request queue, shared with the other screens.
            requestQueue= VolleySingleton.getInstance(activity).getRequestQueue();
            tipsRequest= new EmptyParamsRequest(this, Request.Method.GET,
                    "https://content.example/api/tip",new TipsResponseListener(this), new NetworkErrorListener(this));
            requestQueue.add(tipsRequest);
            requestQueue.getCache().clear();
            return null;
        }
    }
}
