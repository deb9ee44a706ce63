/*
 * Lists downloaded audio items with titles trimmed of their ".mp3" ending and hands a tapped item
 * to the player screen. Each holder owns its own MediaPlayer, and a tap checks that player before
 * building the intent. The intent carries the file, the full name, the description and the trimmed
 * title, so the next screen gets both forms of the name. TimeAgo turns a timestamp string into
 * relative text and returns an empty string when the string can't be parsed.
 */
package com.welnezo.inspireethiopia.Adapter;

import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import model.AudioItem;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import obreren.MainActivity;

/**
 * Lists downloaded mp3 items by their title without the extension. Tapping a row opens
 * obreren.MainActivity in a new task.
 */
public class Downloaded_offline_audio_Adapter extends RecyclerView.Adapter<Downloaded_offline_audio_Adapter.ViewHolder> {


    private static final String PDF_BOOKS_URL = "https://media-host.example/storage/pdf_books/";

    public Context context;
    public List<AudioItem> extensions_models;
    public Context mcx;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The list is kept by reference, so changes made to it afterwards must be followed by a notify
     * call on the adapter.
     */
    public Downloaded_offline_audio_Adapter(Context mcx, List<AudioItem> models) {
        this.mcx = mcx;
        this.extensions_models = models;
    }

    /**
     * Expects a date, a space and a time; a string that matches gives a phrase such as "2 days
     * ago", and one that doesn't is caught and gives "".
     */
    public String TimeAgo(String date){
        String TimeAgo = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:sss");
        try {
            Date past_date = format.parse(date);
            TimeAgo = "" + DateUtils.getRelativeTimeSpanString(past_date.getTime(), System.currentTimeMillis(), MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return TimeAgo;
    }

    @Override
    public int getItemCount() {
        return extensions_models.size();
    }

    @NonNull
    @Override
    public Downloaded_offline_audio_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mcx).inflate(R.layout.downloaded_audio_custom, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Downloaded_offline_audio_Adapter.ViewHolder holder, final int position) {

        final AudioItem content = extensions_models.get(position);

        // Cuts at the last ".mp3", so "talk.mp3" becomes "talk" and "a.mp3.mp3" becomes "a.mp3". A
        // name without ".mp3" gives index -1, and substring then throws
        // StringIndexOutOfBoundsException, so every name must contain it.
        final String result = content.name.substring(0, content.name.lastIndexOf(".mp3"));

        holder.book_title.setText(result);

        // Each row holder has one player, made with the holder and kept when the row is bound
        // again.
        final MediaPlayer mediaPlayer = holder.mediaPlayer;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An idle player is left alone and the tap goes straight to the launch below.
                if(mediaPlayer.isPlaying()){
                    Toast.makeText(mcx, "Adapter Playing", Toast.LENGTH_SHORT).show();
                    mediaPlayer.release();
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                Intent intent = new Intent(mcx, MainActivity.class);
                intent.putExtra("downloaded_audio", content.file);
                intent.putExtra("audio_name", content.name);
                intent.putExtra("audio_desc",content.description);
                // "audioexe" gets the trimmed title while "audio_name" keeps the full name with
                // its extension.
                intent.putExtra("audioexe", result);
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when mcx is not an Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcx.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView book_title,book_descr,book_published_date;
        public ImageView book_img;
        public final MediaPlayer mediaPlayer = new MediaPlayer();

        /**
         * Only book_title is looked up; the other view fields stay null, so binding must not touch
         * them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            book_title = itemView.findViewById(R.id.book_title);

        }
    }
}
