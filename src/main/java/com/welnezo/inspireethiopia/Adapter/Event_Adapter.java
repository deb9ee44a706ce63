/*
 * Binds event records to rows showing a cover image, a title and a description. onBindViewHolder
 * takes the record at the row's position, asks Glide to load its cover from a fixed storage path
 * with the record's cover-image name appended, and sets the two texts. TimeAgo turns a stamp with
 * a 'T' between date and time into relative text, returning an empty string when parsing fails.
 */
package com.welnezo.inspireethiopia.Adapter;

import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import Model.Event_Model;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Event_Adapter extends RecyclerView.Adapter<Event_Adapter.ViewHolder> {

    public Context context;
    public List<Event_Model> extensions_models;
    public Context mcx;

    /**
     * The list is kept by reference; changes to it need a notify call on the adapter.
     */
    public Event_Adapter(Context mcx, List<Event_Model> models) {
        this.mcx = mcx;
        this.extensions_models = models;
    }

    public String TimeAgo(String date){
        String TimeAgo = "";
        // The pattern wants a literal 'T' between date and time, so a stamp written with a space
        // there fails to parse and gives "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given, the row is created detached for RecyclerView to add.
        View view = LayoutInflater.from(mcx).inflate(R.layout.event_custom, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final Event_Model content = extensions_models.get(position);
        // Glide loads the image off the main thread and, on a recycled row, replaces any earlier
        // request aimed at the same view.
        Glide.with(mcx)
                .load("https://media-host.example/storage/cover_images/"+content.getCover_image())
                .into(holder.event_img);

        holder.event_title.setText(content.getEvent_Title());
        holder.event_descr.setText(content.getEvent_Description());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView event_title, event_descr, event_date;
        public ImageView event_img;

        /**
         * event_date is never looked up here, so it stays null and binding must not use it.
         */
        public ViewHolder(@NonNull View view) {
            super(view);

            event_title = view.findViewById(R.id.event_title);
            event_img = view.findViewById(R.id.event_image);
            event_descr = view.findViewById(R.id.event_descr);

        }
    }
}
