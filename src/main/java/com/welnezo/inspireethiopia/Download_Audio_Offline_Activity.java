/*
 * Lists the .mp3 files kept in the app's private files directory as a single-column list. onCreate
 * binds the layout views and then calls getFileList. getFileList scans that directory, turns each
 * matching name into an AudioItem and attaches a new Downloaded_offline_audio_Adapter to the
 * RecyclerView. onCreateDialog is separate from that path and builds a horizontal progress dialog
 * only when it is asked for id 0.
 */
package com.welnezo.inspireethiopia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.welnezo.inspireethiopia.Adapter.Downloaded_offline_audio_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import model.AudioItem;
import androidx.appcompat.app.AppCompatActivity;

public class Download_Audio_Offline_Activity extends AppCompatActivity {


    public RecyclerView listSavedFiles;
    public LottieAnimationView animationView;
    public TextView no_audio_found;

    public FloatingActionButton show_btn;
    public ImageView my_image;
    public FloatingActionButton btnShowProgress;

    private static String file_url = "https://api.androidhive.info/progressdialog/hive.jpg";

    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * The id that onCreateDialog matches to build the progress dialog; it returns null for any
     * other id.
     */
    public static final int progress_bar_type = 0;



    /**
     * Requires listSavedFiles to be bound already. Only names ending in .mp3, in any letter case
     * (e.g. "Talk.MP3"), become AudioItems, with the file name filling the first and third fields.
     * Every match is listed; if nothing matches, the list stays empty.
     */
    public void getFileList() {
        final ArrayList<AudioItem> contentList = new ArrayList<>();
        // A span count of 1, vertical, gives a single-column list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listSavedFiles.setLayoutManager(staggeredGridLayoutManager);
        // Tells RecyclerView that changes to the adapter's items don't change its own size, so it
        // can skip re-measuring itself.
        listSavedFiles.setHasFixedSize(true);

        // getFilesDir is the app's internal storage. Only its direct entries are listed, with no
        // descent into subdirectories.
        String path = getFilesDir().getPath();
        File directory = new File(path);


        File[] filesArray = directory.listFiles();
        // listFiles returns null when the path can't be read as a directory. Returning here leaves
        // the RecyclerView with no adapter at all, whereas a directory with no .mp3 files still
        // gets an adapter over an empty list.
        if (filesArray == null) {
            return;
        }
        for (int i = 0; i < filesArray.length; i++) {
            int length = directory.listFiles().length;
            if (filesArray[i].getName().toLowerCase(Locale.getDefault()).endsWith(".mp3")) {
                // The remaining four AudioItem fields are empty strings, so the adapter has only
                // the file name to show.
                AudioItem contentModel = new AudioItem(filesArray[i].getName(), "", filesArray[i].getName(), "", "", "");
                contentList.add(contentModel);
            }

        }
        Downloaded_offline_audio_Adapter downloaded_offline_audio_adapter = new Downloaded_offline_audio_Adapter(getBaseContext(), contentList);
        // Replaces any earlier adapter, so each call to getFileList rebuilds the whole list from
        // disk.
        listSavedFiles.setAdapter(downloaded_offline_audio_adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or every lookup below returns null.
        setContentView(R.layout.offline_audio_list_layout);

        no_audio_found = findViewById(R.id.textView23);
        listSavedFiles = findViewById(R.id.recyclerView2);
        animationView = findViewById(R.id.animationView);
        // Runs last because getFileList uses listSavedFiles, which is bound only on the line
        // above.
        getFileList();
    }


    /**
     * Showing Dialog
     * */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                // With indeterminate off and a max of 100, progress is drawn as a value out of
                // 100; for example, setProgress(25) fills a quarter of the bar.
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so Back and outside taps leave it open until code dismisses it.
                pDialog.setCancelable(false);
                // The dialog is shown here and is also returned, and the same instance is kept in
                // pDialog.
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }
}
