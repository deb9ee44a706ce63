/*
 * Shows FAQ entries as rows with the question, the answer and a published-date line. Binding reads
 * the entry at the row's position and builds the date line by running its published date through
 * TimeAgo and appending the result to the localized label. TimeAgo expects a date, a literal 'T'
 * and a time, and falls back to an empty string on a parse failure.
 */
package com.welnezo.inspireethiopia.Adapter;

import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import Model.FAQ_Model;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnezo.inspireethiopia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FAQ_Adapter extends RecyclerView.Adapter<FAQ_Adapter.ViewHolder> {

    public Context context;
    public List<FAQ_Model> faq_models;
    public Context mcx;

    /**
     * The list is kept by reference, so later changes must be followed by a notify call.
     */
    public FAQ_Adapter(Context mcx, List<FAQ_Model> models) {
        this.mcx = mcx;
        this.faq_models = models;
    }

    public String TimeAgo(String date){
        String TimeAgo = "";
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
        return faq_models.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcx).inflate(R.layout.faq_custom_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final FAQ_Model content = faq_models.get(position);

        holder.tip_title.setText(content.getFAQ_Questions());
        holder.tip_descr.setText(content.getFAQ_Answers());
        // A stamp two days old yields text like "2 days ago"; a stamp that doesn't match gives "",
        // leaving only the label.
        String tip_days = TimeAgo(content.getPublished_Date());
        // The label and phrase are joined with no separator added here, so any spacing has to come
        // from the string resource.
        holder.faq_published_date.setText(mcx.getString(R.string.Published_Date) + tip_days);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tip_title,tip_descr,tip_remark,faq_published_date;
        public ImageView tip_img;

        /**
         * tip_remark and tip_img are never looked up, so they stay null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tip_title = itemView.findViewById(R.id.faq_title);
            tip_descr = itemView.findViewById(R.id.display_faq_descrption);
            faq_published_date = itemView.findViewById(R.id.faq_date_textview);
        }
    }
}
