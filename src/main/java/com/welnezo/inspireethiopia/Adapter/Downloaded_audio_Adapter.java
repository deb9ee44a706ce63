/*
 * Lists audio books from AudioItem entries, showing title, relative creation time and a cover
 * image built from a fixed base path plus the item's image name. Tapping a row stores the item's
 * name and file in SharedPrefManager and then opens Book_Detail_Activity with the item's fields as
 * extras.
 */
package com.welnezo.inspireethiopia.Adapter;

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
import java.util.List;

public class Downloaded_audio_Adapter extends RecyclerView.Adapter<Downloaded_audio_Adapter.ViewHolder> {



    public Context mcx;

    public Context context ;
    public List<AudioItem> extensions_models ;
    /**
     * The base path ends in a slash and content.image is appended directly, so image is expected
     * to be a bare file name.
     */
    private static final String Audio_BOOKS_URL = "https://dailyspark.example/storage/audio_book_cover_image/";
    public FirebaseAnalytics mFirebaseAnalytics;

    public Downloaded_audio_Adapter(Context mcx, List<AudioItem> extensions_models) {
        this.mcx = mcx;
        this.extensions_models = extensions_models;
    }


    /**
     * Parses createdAt with the space-separated pattern; when the string does not match, the date
     * label on the row is blank.
     */
    public String TimeAgo(String input_date){
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:sss");
        try {
            long time = simpleDateFormat.parse(input_date).getTime();
            long now = System.currentTimeMillis();
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);
            result = result + ago;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

@Override
public Downloaded_audio_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcx).inflate(R.layout.audio_book_custom,null);
        return  new Downloaded_audio_Adapter.ViewHolder(view);

        }

@Override
public void onBindViewHolder(@NonNull Downloaded_audio_Adapter.ViewHolder holder, int position) {

        AudioItem content = extensions_models.get(position);
        // createdAt, image and name are read as public fields of AudioItem rather than through
        // getters.
        String time = TimeAgo(content.createdAt);
        holder.book_published_date.setText(time);
        Glide.with(mcx).load(Audio_BOOKS_URL + content.image).into(holder.book_img);
        holder.book_title.setText(content.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mcx, Book_Detail_Activity.class);
                intent.putExtra("audio_file", content.file);
                intent.putExtra("audio_name", content.name);
                intent.putExtra("audio_book_img", content.image);
                intent.putExtra("audio_descr", content.description);
                // Both SharedPrefManager saves run before startActivity, so the stored name and
                // file are already in place when Book_Detail_Activity is created.
                SharedPrefManager.getInstance(mcx).Save_Audio_To_be_Downloaded(content.name);
                SharedPrefManager.getInstance(mcx).Save_Audio_File_To_be_Downloaded(content.file);
                 // The description goes out under both "audio_descr" and "audio_desc", and
                 // "audioexe" carries the name again, so the receiving screen can read any of
                 // these keys.
                 intent.putExtra("audio_desc", content.description);
                intent.putExtra("audioexe", content.name);
                mcx.startActivity(intent);
            }
        });

}


@Override
public int getItemCount() {
        return extensions_models.size();
        }

public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView book_title, book_descr,book_published_date;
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
