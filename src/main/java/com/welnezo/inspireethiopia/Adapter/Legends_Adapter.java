/*
 * Feeds video items to a list-style AdapterView, building each row from the item's image, title
 * and sub-description. getView gets the inflater from the activity on first use, reuses a recycled
 * row view when one is passed in, and looks up the child views again on every call. Tapping a
 * row's card opens Video_Display with the item's fields as extras, started from the activity.
 */
package com.welnezo.inspireethiopia.Adapter;

import media.VideoItem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Video_Display;

import java.util.ArrayList;

public class Legends_Adapter extends BaseAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    public ArrayList<VideoItem> funny_video_itemsArrayList;
    public Context context;


    /**
     * The inflater is left null here and fetched from the activity on the first getView call.
     */
    public Legends_Adapter(Context context,Activity activity, ArrayList<VideoItem> funny_video_itemsArrayList) {
        this.activity = activity;
        this.funny_video_itemsArrayList = funny_video_itemsArrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return funny_video_itemsArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return funny_video_itemsArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (inflater == null) {
            inflater = activity
                    .getLayoutInflater();
        }
        // A non-null view is a recycled row of the same layout and is reused; only when none is
        // passed is a new one inflated.
        if (view == null) {view = inflater.inflate(R.layout.legends_video_custom, null);
        }

        ImageView video_image = view.findViewById(R.id.video_image);
        TextView video_tile = view.findViewById(R.id.video_title);
        TextView video_desc = view.findViewById(R.id.video_desc);
        CardView cardBox = view.findViewById(R.id.funny_card_box);

        VideoItem funny_video_items_list = funny_video_itemsArrayList.get(i);
        // Glide is tied to the given context while the click launches through activity, so both
        // must be live when rows are shown.
        Glide.with(context)
                .load(funny_video_items_list.image)
                .into(video_image);
        video_tile.setText(funny_video_items_list.title);
        video_desc.setText(funny_video_items_list.sub_description);

        // A new listener is set on every call, replacing the one left on a recycled card so taps
        // open the item now shown.
        cardBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Video_Display.class);
                intent.putExtra("title", funny_video_items_list.title);
                intent.putExtra("video_url", funny_video_items_list.video_url);
                intent.putExtra("sub_description", funny_video_items_list.sub_description);
                intent.putExtra("image", funny_video_items_list.image);
                // Starting from the activity means no new-task flag is needed.
                activity.startActivity(intent);
            }
        });

        return view;
    }


}
