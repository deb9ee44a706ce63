/*
 * Shows planned routines as rows with title, description and a relative time, and opens an edit
 * screen for a tapped plan. Binding reads the plan at its position and passes its
 * getPlan_created_by() value through TimeAgo, so that value is read as a timestamp string. A tap
 * builds an intent from the plan's Id, title and description plus a "plan_type" copied from the
 * hosting activity's own intent, then starts it with a new-task flag. The activity reference is
 * used for that lookup; mcx inflates rows and starts the screen.
 */
package com.welnezo.inspireethiopia.Adapter;

import static android.text.format.DateUtils.MINUTE_IN_MILLIS;

import Model.Planned_Routin_Model;

import android.app.Activity;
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

import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Update_Plan_Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Planned_Routin_Adapter extends RecyclerView.Adapter<Planned_Routin_Adapter.ViewHolder> {

    public Context context;
    public List<Planned_Routin_Model> planned_models;
    public Context mcx;
    public Activity activity;

    /**
     * The list is kept by reference, so changes to it must be followed by a notify call.
     */
    public Planned_Routin_Adapter(Context mcx, List<Planned_Routin_Model> models, Activity activity) {
        this.mcx = mcx;
        this.planned_models = models;
        this.activity = activity;
    }

    public String TimeAgo(String date){
        String TimeAgo = "";
        // Expects a date, a literal 'T' and a time; a match gives a phrase such as "5 minutes
        // ago", anything else is caught and gives "".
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
        return planned_models.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcx).inflate(R.layout.planned_custom_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final Planned_Routin_Model content = planned_models.get(position);

        holder.planned_title.setText(content.getPlan_Title());
        holder.planned_description.setText(content.getPlan_Description());
        // On a parse failure TimeAgo returns "", so the date view is simply blank for that row.
        String ago = TimeAgo(content.getPlan_created_by());
        holder.planned_date.setText(ago);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mcx, Update_Plan_Activity.class);
                intent.putExtra("document_id",content.Id);
                intent.putExtra("plan_title",content.getPlan_Title());
                // The host activity's "plan_type" extra is passed through unchanged; if the host
                // was started without it, getStringExtra returns null and null is sent.
                intent.putExtra("plan_type", activity.getIntent().getStringExtra("plan_type"));
                intent.putExtra("plan_descr",content.getPlan_Description());
                // FLAG_ACTIVITY_NEW_TASK lets mcx start the screen even when it is not an Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcx.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView planned_title, planned_description, planned_date;
        public ImageView book_img;

        /**
         * book_img is never looked up, so it stays null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            planned_title = itemView.findViewById(R.id.planned_routin_title);
            planned_description = itemView.findViewById(R.id.planned_routin_description);
            planned_date = itemView.findViewById(R.id.planned_routin_start_date);

        }
    }
}
