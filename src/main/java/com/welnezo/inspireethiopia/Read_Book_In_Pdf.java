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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import r6.d_2;
import r6.f_2;
import r6.g_2;

/**
 * Shows the PDF named by the "pdf_file" extra and uses the "pdf_title" extra as the title. This
 * activity receives the viewer's loadComplete, onPageChanged and onPageError callbacks.
 */
public  class Read_Book_In_Pdf extends AppCompatActivity implements d_2, f_2, g_2 {

    public String Pdf_Source="";
    public int page_number=0;
    public Boolean dark_mode = true;

    public ProgressDialog progressDialog;
    public PDFView pdfView;
    public FirebaseAnalytics mFirebaseAnalytics;
    private FrameLayout adContainerView;
    private AdView adView;


    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = Read_Book_In_Pdf.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Converts pixels to density-independent units: 1080 px at density 3.0 gives an ad width
        // of 360.
        int adWidth = (int) (outMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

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
        // Closes the loading dialog from onCreate and logs the book title under the "Books" event.
        progressDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("BookName", getIntent().getStringExtra("pdf_title"));

        mFirebaseAnalytics.a.f(
                null, "Books", bundle, false, true, null);

    }
    @Override
    public void onPageChanged(int page, int pageCount){
    }

    @Override
    public void onPageError(int page, Throwable t){
        Bundle bundle = new Bundle();
        bundle.putString("BookName", getIntent().getStringExtra("pdf_title"));
        // The error event carries the title and the throwable's text, so failures can be told
        // apart per book.
        bundle.putString("Book_Error",t.toString());
        mFirebaseAnalytics.a.f(null,"Errors_On_Books",bundle,false,
                true,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read__book__in__pdf);
        getSupportActionBar().setTitle(getIntent().getStringExtra("pdf_title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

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
        progressDialog.setCancelable(false);
        // This dialog cannot be cancelled. It closes only through loadComplete or onError.
        progressDialog.show();


        // Load the pdf file through the file loader
        if_.a_2<File> f= new if_.a_2<File>() {
            @Override
            public void onLoad(lf.a_2 request, kf.b_2<File> response) {
                File src=response.a;
                try {
                    // Exceptions thrown while building the viewer are caught and printed here.
                    // They do not reach onError.
                    PDFView.b_2 configurator = pdfView.new b_2(new u6.a_2(src), null);
                    configurator.h = 0;
                    configurator.b = true;
                    configurator.j = true;
                    configurator.d = Read_Book_In_Pdf.this;
                    configurator.e = Read_Book_In_Pdf.this;
                    configurator.k = new t6.a_2(Read_Book_In_Pdf.this);
                    configurator.c = true;
                    configurator.f = Read_Book_In_Pdf.this;
                    configurator.i = true;
                    configurator.m = 0;
                    configurator.p = true;
                    // The dark setting is read from preferences at each load. When nothing has
                    // been saved, it defaults to true.
                    configurator.q = SharedPrefManager.getInstance(Read_Book_In_Pdf.this).getDarkmode_status();
                    configurator.o = v6.a_2.WIDTH;
                    configurator.n = false;
                    configurator.a();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(lf.a_2 request, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Read_Book_In_Pdf.this, "Please Try Again", Toast.LENGTH_LONG).show();
            }
        };
        hf.b_2 fileLoader = new hf.b_2(this);
        // The request is also stored in fileLoader.b, and every later step reads it back through
        // that field.
        lf.a_2 fileRequest = fileLoader.b = new lf.a_2(Pdf_Source, "file_loader", 2, 1, null, "", true, false, false, f, "");
        // Register the listener for this request
        if (hf.b_2.d.containsKey(fileRequest)) {
            synchronized (hf.b_2.g) {
                hf.b_2.d.get(fileLoader.b).add(fileLoader.b.k);
            }
        } else {
            List<if_.a_2> listeners = new ArrayList<>();
            listeners.add(fileLoader.b.k);
            hf.b_2.d.put(fileLoader.b, listeners);
        }
        lf.a_2 currentRequest;
        try {
            // If preparing the load throws, or the request has no listener, the error goes to
            // fileLoader.a. onCreate then returns without starting a load.
            fileLoader.c();
            currentRequest = fileLoader.b;
            if (currentRequest.k == null) {
                throw new NullPointerException("File Request listener should not be null");
            }
        } catch (Exception e) {
            fileLoader.a(e);
            return;
        }
        // Start a new load unless the request is already running
        if (!hf.b_2.c.contains(currentRequest)) {
            synchronized (hf.b_2.f) {
                hf.b_2.c.add(fileLoader.b);
            }
            AsyncTask<Void, Integer, kf.a_2> task = new hf.a_2(fileLoader);
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(80);
            // Each new load gets its own executor: 60 core threads, 80 maximum, a queue of 80, and
            // idle threads released after 30 seconds. It is shut down once it holds the load, so
            // its thread ends when the load does.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(60, 80, 30, TimeUnit.SECONDS, queue);
            task.executeOnExecutor(executor, new Void[0]);
            executor.shutdown();
        } else if (hf.b_2.e.get(fileLoader.b) != null) {
            fileLoader.b(hf.b_2.e.get(fileLoader.b));
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dark_menu_item,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Both mode items save the choice and restart this activity with the same extras. The dark
        // setting only takes effect when the viewer is configured during a load.
        switch(item.getItemId()){
            case R.id.darkmode:
                // "darkmode" stores true; "dark_light" stores false.
                SharedPrefManager.getInstance(this).save_dark_mode(true);
                Intent intent = new Intent(Read_Book_In_Pdf.this, Read_Book_In_Pdf.class);
                intent.putExtra("pdf_file",getIntent().getStringExtra("pdf_file"));
                intent.putExtra("pdf_title",getIntent().getStringExtra("pdf_title"));
                startActivity(intent);
                finish();
                return true;

            case R.id.dark_light:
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
                return super.onOptionsItemSelected(item);
        }
    }




}
