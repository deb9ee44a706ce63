/*
 * Lists daily routine plans, showing each plan's time, name and reason, plus a relative form of
 * its planned date. onBindViewHolder fills the cached views and formats the planned date through
 * TimeAgo. It also sets a click listener that opens Update_Daily_Routin_Plan_Activity with the
 * plan's document id.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Daily_Routin_Model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.RoutinePlanSheet;

import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Update_Daily_Routin_Plan_Activity;
import com.google.firebase.firestore.Query;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Daily_Routin_Adapter extends RecyclerView.Adapter<Daily_Routin_Adapter.ViewHolder> {

    public Context context;
    public Context mcx;
    public Dialog dialog;
    public List<Daily_Routin_Model> daily_routin_models;
    public RoutinePlanSheet bottomSheet;
    public AlertDialog.Builder builder1;
    public Query response;

    /**
     * mcx and context are both set to the same passed context; inflation and activity starts use
     * mcx.
     */
    public Daily_Routin_Adapter(Context context, List<Daily_Routin_Model> daily_routin_models){
        this.mcx=context;
        this.daily_routin_models=daily_routin_models;
        this.context=context;
    }
    // Formats a timestamp as relative time; returns "" if it cannot be parsed
    public String TimeAgo(String date){
        // Unlike Book_Adapter, this pattern expects a literal T between date and time. Any text
        // after the seconds, such as a zone suffix, is left unread. The time is taken in the
        // device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'" +
                "HH:mm:sss");
        Date past = null;
        String ago="";
        try {
            past = dateFormat.parse(date);
            // Minutes are the smallest unit. A plan dated two hours ahead reads as in 2 hours, and
            // one dated two hours back reads as 2 hours ago.
            ago=""+ DateUtils.getRelativeTimeSpanString(past.getTime(),System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            // On a parse failure ago stays empty, so the start-date view shows blank text. Only
            // ParseException is caught here.
            e.printStackTrace();
        }
        return  ago;
    }
    @Override
    public int getItemCount() {
        return daily_routin_models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Daily_Routin_Model content=daily_routin_models.get(position);
        // The routine time is shown exactly as stored, with no formatting.
        holder.datareminder.setText(content.getRoutin_Time());
        holder.daily_routin_name.setText(content.getRoutin_name());
        holder.daily_routin_descritpion.setText(content.getReason_for_Routin());
        // Computed at bind time, so the relative text changes only when the row is rebound.
        String publsished_Date=TimeAgo(content.getPlanned_date());
        holder.daily_routin_start_date.setText(publsished_Date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent=new Intent(mcx, Update_Daily_Routin_Plan_Activity.class);
               // The plan's Id field is read directly and sent under the document_id key, so the
               // update screen gets the plan that was tapped.
               intent.putExtra("document_id",content.Id);
               // Starting an activity from a context that is not an Activity requires a new task.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               mcx.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         // attachToRoot false with a null root returns the inflated row unattached, leaving
         // RecyclerView to add it.
         View v= LayoutInflater.from(mcx).inflate(R.layout.dailyroutin_custom_layout,null,false);
        return new Daily_Routin_Adapter.ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView datareminder;
        public TextView daily_routin_name;
        public TextView daily_routin_start_date;
        public TextView daily_routin_descritpion;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is found once per holder and reused whenever the row is rebound.
            daily_routin_name=itemView.findViewById(R.id.daily_routin_title);
            datareminder=itemView.findViewById(R.id.datareminder);
            daily_routin_descritpion=itemView.findViewById(R.id.daily_routin_description);
            daily_routin_start_date=itemView.findViewById(R.id.daily_routin_start_date);

        }

    }
}
