/*
 * Shows a two-column grid of audiobooks fetched from a web service, with banner ads, and offers an
 * immediate in-app update when the store reports one. onCreate starts the update check and
 * launches LoadAudioBooksTask, which queues a GET request whose success is handled by
 * AudioBookResponseListener. That listener reaches this fragment through the task and writes into
 * its public fields, so audioBooks must exist from onCreate and the views from onCreateView by the
 * time a response arrives. The update flow reports back through onActivityResult with request code
 * 1.
 */
package app.inspire.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Downloaded_audio_Adapter;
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

import model.AudioItem;
import network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

public class AudioBookFragment extends Fragment {

    /**
     * Created in onCreate before onCreateView wraps it in an adapter, so the adapter and the
     * response listener share this one list instance.
     */
    public List<AudioItem> audioBooks;
    public RecyclerView recyclerView;
    public Downloaded_audio_Adapter adapter;
    public LottieAnimationView animationView;
    public ProgressBar progressBar;
    public AdView adView;
    /**
     * Set in onAttach and used as the Context for the request queue, ads and error toasts;
     * onCreateView casts it to AppCompatActivity, so the host must be one.
     */
    public Context activity;
    public View rootView;

    public AppUpdateManager appUpdateManager;

    public AudioBookFragment() {
        // Required public no-argument constructor
    }


    /**
     * Request code 1 matches the code passed to startUpdateFlowForResult; the toast shows for any
     * result, and only a non-OK result is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Toast.makeText(getContext(), "Downloading", Toast.LENGTH_SHORT).show();
            if (resultCode != Activity.RESULT_OK)
                Log.d("mmm", "Update flow failed" + resultCode);

        }
    }

    /**
     * Runs before onCreate, so activity is already set when the load task hands it to
     * VolleySingleton.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioBooks = new ArrayList<>();

        appUpdateManager = AppUpdateManagerFactory.create(getContext());

        Task <AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // The listener runs on the main thread, which lets it start the update screen and show a
        // toast directly.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Only an available update that also allows the IMMEDIATE type starts the flow;
                // any other answer leaves the screen as it is.
                if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    try {

                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, getActivity(), 1);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }

            }});

        // Starts as soon as the update check has been issued, without waiting for its answer, so
        // loading and the update check proceed side by side.
        new LoadAudioBooksTask().execute();
    }




    /**
     * Declared as an inner class so getFragment can return the enclosing fragment instance to the
     * listeners.
     */
    public class LoadAudioBooksTask extends AsyncTask <String, Void, Void> {

    // Gives the request callbacks access to the enclosing fragment
    public final AudioBookFragment fragment = AudioBookFragment.this;
    public AudioBookFragment getFragment() {
        return AudioBookFragment.this;
    }

    /**
     * Only enqueues the request and returns at once; results arrive through the listeners passed
     * to the request, not through onPostExecute.
     */
    @Override
    public Void doInBackground(String... strings) {

        String url = "https://audiobooks.example/api/audiobooks/";

        // The same task instance is handed to the request and to both listeners, which is how they
        // find the fragment.
        ParamlessRequest request = new ParamlessRequest(this, Request.Method.GET, url, new AudioBookResponseListener(this),
                new OrderErrorListener(this));
        VolleySingleton.getInstance(activity).addToRequestQueue(request);


        return null;
    }
}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_audio_book, container, false);
        recyclerView =rootView.findViewById(R.id.home_recycle_view);

        animationView = rootView.findViewById(R.id.animationView2);
        // Starts out empty or partly filled; the response listener later swaps in a new adapter
        // over the same list.
        adapter = new Downloaded_audio_Adapter(getContext(), audioBooks);
        recyclerView.setAdapter(adapter);
        // Two columns laid out top to bottom.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The completion callback is empty, so nothing here waits on initialization before loading
        // the ad.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdRequest bannerRequest = new AdRequest.Builder().build();

        // Requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        Display display = ((AppCompatActivity) activity).getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the screen width from pixels to density-independent units, e.g. 1080 px at
        // density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        adView.loadAd(bannerRequest);

        // Left visible until the response listener finishes parsing and hides it.
        progressBar = rootView.findViewById(R.id.progressBar);




        return rootView;
    }

}
