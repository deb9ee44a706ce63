/*
 * Displays a PDF book named by the "pdf_file" and "pdf_title" intent extras, with a banner ad and
 * analytics logging. onCreate shows a blocking progress dialog, registers a FileLoader request for
 * the source and, unless it is already running, starts it on a background task. When the file
 * arrives, the listener configures the PDFView with this activity as its load, page-change and
 * page-error listener. loadComplete then dismisses the dialog and logs the book, while a download
 * error dismisses it with a toast. The menu switches night mode through SharedPrefManager by
 * restarting the activity, or opens the purchase screen.
 */
package com.welnezo.inspireethiopia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.krishna.fileloader.FileLoadTask;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.pojo.LoadResult;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public  class Read_Book_In_Pdf extends AppCompatActivity implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener {

    /**
     * Set in onCreate from the "pdf_file" extra and passed to the file loader as the request
     * source.
     */
    public String Pdf_Source="";
    public int page_number=0;
    public Boolean dark_mode = true;

    public ProgressDialog progressDialog;
    public PDFView pdfView;
    public FirebaseAnalytics mFirebaseAnalytics;
    private FrameLayout adContainerView;
    private AdView adView;


    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 3.0 gives 360, and the cast truncates any fraction.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        int adWidth = (int) (outMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a request with a registered test device and loads it into adView, which must already
     * have been found by findViewById in onCreate.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Register a test device.
        adRequestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");

        AdRequest adRequest = adRequestBuilder.build();

        getAdSize();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void loadComplete(int nbPages) {
        progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("BookName", getIntent().getStringExtra("pdf_title"));

        mFirebaseAnalytics.logEvent("Books", bundle);

    }
    @Override
    public void onPageChanged(int page, int pageCount){
    }

    @Override
    public void onPageError(int page, Throwable t){
        Bundle bundle = new Bundle();
        bundle.putString("BookName", getIntent().getStringExtra("pdf_title"));
        bundle.putString("Book_Error",t.toString());
        mFirebaseAnalytics.logEvent("Errors_On_Books",bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read__book__in__pdf);
        getSupportActionBar().setTitle(getIntent().getStringExtra("pdf_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be set before the load starts, because loadComplete and onPageError log through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The completion callback is empty, so nothing here waits for ad initialization.
        MobileAds.initialize(getBaseContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        loadBanner();

        SharedPrefManager.getInstance(this).getBookPage();
        pdfView=findViewById(R.id.pdfView);
        Pdf_Source=getIntent().getStringExtra("pdf_file");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading ...");
        // Not cancelable, so it stays up until loadComplete or the loader's onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Load the pdf file through the file loader
        FileRequestListener<File> loadListener= new FileRequestListener<File>() {
            @Override
            public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                File src=response.getBody();
                try {
                    PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(src), null);
                    // Opens on the first page, index 0.
                    configurator.defaultPage = 0;
                    configurator.b = true;
                    configurator.j = true;
                    configurator.onLoadCompleteListener = Read_Book_In_Pdf.this;
                    configurator.onPageChangeListener = Read_Book_In_Pdf.this;
                    configurator.scrollHandle = new DefaultScrollHandle(Read_Book_In_Pdf.this);
                    configurator.c = true;
                    configurator.onPageErrorListener = Read_Book_In_Pdf.this;
                    configurator.i = true;
                    configurator.m = 0;
                    configurator.p = true;
                    // Read only when a load is configured, so a changed setting shows after the
                    // menu restarts the activity. When nothing is saved, the value is true.
                    configurator.nightMode = SharedPrefManager.getInstance(Read_Book_In_Pdf.this).getDarkmode_status();
                    // Scales each page to the width of the view.
                    configurator.pageFitPolicy = FitPolicy.WIDTH;
                    configurator.n = false;
                    // Starts rendering; loadComplete or onPageError is later called back on this
                    // activity.
                    configurator.load();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(FileLoadRequest request, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Read_Book_In_Pdf.this, "Please Try Again", Toast.LENGTH_LONG).show();
            }
        };
        FileLoader fileLoader = new FileLoader(this);
        // The request is also stored in fileLoader.request, and every later step reads it back
        // through that field.
        FileLoadRequest fileRequest = fileLoader.request = new FileLoadRequest(Pdf_Source, "file_loader", 2, 1, null, "", true, false, false, loadListener, "");
        // Register the listener for this request
        if (FileLoader.requestListeners.containsKey(fileRequest)) {
            synchronized (FileLoader.listenerLock) {
                FileLoader.requestListeners.get(fileLoader.request).add(fileLoader.request.listener);
            }
        } else {
            List<FileRequestListener> listeners = new ArrayList<>();
            listeners.add(fileLoader.request.listener);
            FileLoader.requestListeners.put(fileLoader.request, listeners);
        }
        FileLoadRequest currentRequest;
        try {
            // If preparing the load throws, or the request has no listener, the error goes to
            // fileLoader.deliverError. onCreate then returns without starting a load.
            fileLoader.makeFolder();
            currentRequest = fileLoader.request;
            if (currentRequest.listener == null) {
                throw new NullPointerException("File Request listener should not be null");
            }
        } catch (Exception e) {
            fileLoader.deliverError(e);
            return;
        }
        // Start a new load unless the request is already running
        if (!FileLoader.runningRequests.contains(currentRequest)) {
            synchronized (FileLoader.requestLock) {
                FileLoader.runningRequests.add(fileLoader.request);
            }
            // FileLoadTask is an AsyncTask producing a LoadResult; executeOnExecutor below runs it
            // on the executor built here, not on the default serial one.
            AsyncTask<Void, Integer, LoadResult> task = new FileLoadTask(fileLoader);
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(80);
            // Each new load gets its own executor: 60 core threads, 80 maximum, a queue of 80, and
            // idle threads released after 30 seconds. It is shut down once it holds the load, so
            // its thread ends when the load does.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(60, 80, 30, TimeUnit.SECONDS, queue);
            task.executeOnExecutor(executor);
            executor.shutdown();
        } else if (FileLoader.results.get(fileLoader.request) != null) {
            fileLoader.deliver(FileLoader.results.get(fileLoader.request));
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates dark_menu_item, whose items are handled in onOptionsItemSelected; returning
        // true makes the menu show.
        getMenuInflater().inflate(R.menu.dark_menu_item,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Both mode items save the choice and restart this activity with the same extras. The dark
        // setting only takes effect when the viewer is configured during a load.
        switch(item.getItemId()){
            case R.id.darkmode:
                SharedPrefManager.getInstance(this).save_dark_mode(true);
                // Only the pdf_file and pdf_title extras are copied. finish then removes the
                // current instance, so Back does not return to the old mode.
                Intent intent = new Intent(Read_Book_In_Pdf.this, Read_Book_In_Pdf.class);
                intent.putExtra("pdf_file",getIntent().getStringExtra("pdf_file"));
                intent.putExtra("pdf_title",getIntent().getStringExtra("pdf_title"));
                startActivity(intent);
                finish();
                return true;

            case R.id.dark_light:
                // Same restart as the case above, with night mode saved as off.
                SharedPrefManager.getInstance(this).save_dark_mode(false);
                Intent intent_two = new Intent(Read_Book_In_Pdf.this, Read_Book_In_Pdf.class);
                intent_two.putExtra("pdf_file",getIntent().getStringExtra("pdf_file"));
                intent_two.putExtra("pdf_title",getIntent().getStringExtra("pdf_title"));
                startActivity(intent_two);
                finish();
                return true;

            case R.id.purchase_book:
                // The purchase page reads the extras Book_Adapter gave this reader.
                startActivity(new Intent(this, Book_Detail_to_Purchase.class).putExtras(getIntent()));
                return true;

            default:
                // Other items, such as the home button enabled in onCreate, go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }




}
