/*
 * Lists learning topics, each row showing a title and its published date. Tapping a row opens
 * Topic_Activity and passes the topic's title, video link and id as the "topic", "video_url" and
 * "id" extras.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Topics_Models;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Topic_Activity;

import java.util.List;

public class Topics_Adapter extends RecyclerView.Adapter<Topics_Adapter.ViewHolder> {

    public Context context;
    public Context mcx;
    public List<Topics_Models> topics_models;

    /**
     * mcx inflates rows and starts Topic_Activity; the list is read by position on each bind and
     * by size for the item count.
     */
    public Topics_Adapter(Context mcx, List<Topics_Models> topics_models) {
        this.mcx = mcx;
        this.topics_models = topics_models;
    }

    @Override
    public int getItemCount() {
        return topics_models.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Topics_Models content=topics_models.get(position);
        holder.topics_title.setText(content.getTopics_Title());
        // The date follows a fixed label with two spaces, e.g. "Published Date  " followed by the
        // stored date string.
        holder.topics_date.setText("Published Date  "+content.getPubshied_Date());

        // Set on each bind so a recycled row always opens the topic at its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(mcx, Topic_Activity.class);
                intent.putExtra("topic",content.getTopics_Title());
                intent.putExtra("video_url",content.getVideo_link());
                intent.putExtra("id",content.getId());
                mcx.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is inflated from the topics layout; its holder keeps only the title and date
        // views.
        View view=LayoutInflater.from(mcx).inflate(R.layout.topics_custom_layout,null);

        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView tip_img;
        public TextView tip_remark;
        public TextView tip_reference;
        public TextView topics_title;
        public TextView topics_date;
        public ViewHolder(View itemView) {
            super(itemView);
            topics_title=itemView.findViewById(R.id.topics_title);
            topics_date=itemView.findViewById(R.id.topic_date_textview);
        }
    }
}
