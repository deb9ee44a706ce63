/*
 * Shows a list of audio items as rows with a fixed waveform icon and the item's name, and opens a
 * detail screen when a row is tapped. The constructor keeps the caller's list, getItemCount reads
 * its size, and onBindViewHolder fills each recycled row from the item at its position. A tap
 * saves the item's name and file through SharedPrefManager and also sends the item's fields as
 * intent extras. TimeAgo is a helper that turns a timestamp string into relative text.
 */
package com.welnezo.inspireethiopia.Adapter;

import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import model.AudioItem;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.Book_Detail_Activity;
import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.SharedPrefManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Downloaded_audio_Podcast_Adapter extends RecyclerView.Adapter<Downloaded_audio_Podcast_Adapter.ViewHolder> {

    private static final String PDF_BOOKS_URL = "https://media-host.example/storage/pdf_books/";

    public Context context;
    public List<AudioItem> extensions_models;
    public Context mcx;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The list is kept by reference, not copied, so a caller that changes it later must notify the
     * adapter to keep counts and positions in step.
     */
    public Downloaded_audio_Podcast_Adapter(Context mcx, List<AudioItem> models) {
        this.mcx = mcx;
        this.extensions_models = models;
    }

    /**
     * Parses a date, a space and a time, then asks DateUtils for a phrase relative to now at
     * minute resolution, such as "3 hours ago" for a stamp three hours old. A string that doesn't
     * match the pattern is caught and gives an empty string instead of an exception.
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
    public Downloaded_audio_Podcast_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the row is built detached and RecyclerView attaches it itself.
        View view = LayoutInflater.from(mcx).inflate(R.layout.audio_podcast_custom, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Downloaded_audio_Podcast_Adapter.ViewHolder holder, final int position) {

        final AudioItem content = extensions_models.get(position);
        // The date view is hidden on every row, since audio rows show no date.
        holder.book_published_date.setVisibility(View.GONE);
        // Every row gets the same bundled drawable rather than artwork per item.
        Glide.with(mcx)
                .load(R.drawable.ic_baseline_graphic_eq_24)
                .into(holder.book_img);

        holder.book_title.setText(content.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcx, Book_Detail_Activity.class);
                intent.putExtra("audio_file", content.file);
                intent.putExtra("audio_name", content.name);
                intent.putExtra("audio_descr", content.description);
                // The name and file are stored before the activity starts, so they are saved even
                // though the extras carry the same values.
                SharedPrefManager.getInstance(mcx).Save_Audio_To_be_Downloaded(content.name);
                SharedPrefManager.getInstance(mcx).Save_Audio_File_To_be_Downloaded(content.file);
                // The description goes out under both "audio_descr" and "audio_desc", and the name
                // under both "audio_name" and "audioexe", so either key reads the same value.
                intent.putExtra("audio_desc", content.description);
                intent.putExtra("audioexe", content.name);
                mcx.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView book_title,book_descr,book_published_date;
        public ImageView book_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            book_title = itemView.findViewById(R.id.book_title);
            book_descr = itemView.findViewById(R.id.book_descr);
            book_img = itemView.findViewById(R.id.book_image);
            book_published_date = itemView.findViewById(R.id.book_publshied_date);
        }
    }
}
