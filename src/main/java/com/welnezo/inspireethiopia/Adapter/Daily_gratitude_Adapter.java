/*
 * Shows gratitude entries from a list of Daily_Gradtitude_Model, each with title, description and
 * a "published" phrase built from its created_at. Tapping a row opens the update screen for that
 * entry with its id, title and description.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Daily_Gradtitude_Model;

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
import com.welnezo.inspireethiopia.Update_Daily_Gradtitude_Plan_Activity;
import com.google.firebase.firestore.Query;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class Daily_gratitude_Adapter  extends RecyclerView.Adapter<Daily_gratitude_Adapter.ViewHolder>  {
    public  Context mcx;
    public List<Daily_Gradtitude_Model>daily_routin_models;
    public AlertDialog.Builder builder1;
    public RoutinePlanSheet bottomSheet;
    public  Context context ;
    public Dialog dialog ;
    public Query response;


    public Daily_gratitude_Adapter(Context mcx, List<Daily_Gradtitude_Model> r_p_Models) {
        this.mcx = mcx;
        this.daily_routin_models = r_p_Models;
        this.context = mcx;
    }
    /**
     * The same relative-time conversion as in the tips adapter, but this pattern expects a literal
     * T between the date and the time. A string with a space there fails to parse and yields an
     * empty string, so the label becomes the Published_Date text followed by a space.
     */
    public String TimeAgo(String input_date){
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");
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
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcx).inflate(R.layout.dailyroutin_custom_layout,null,false);
        return  new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Daily_gratitude_Adapter.ViewHolder holder, int position) {

        Daily_Gradtitude_Model content = daily_routin_models.get(position);
        // The reminder view of the row layout is hidden on every bind, and nothing here sets its
        // text.
        holder.datareminder.setVisibility(View.GONE);
        holder.daily_routin_name.setText(content.getGratitude_title());
        holder.daily_routin_descritpion.setText(content.getGratitude_descr());
        String time = TimeAgo(content.getCreated_at());
        String published_date = mcx.getString(R.string.Published_Date);
        // For example, the Published_Date string, a space, then "3 hours ago".
        published_date = published_date + " " + time;
        holder.daily_routin_start_date.setText(published_date);

        // The listener captures this position's model. The id is read from the public Id field
        // while title and description come from getters, and all three go as extras to
        // Update_Daily_Gradtitude_Plan_Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mcx, Update_Daily_Gradtitude_Plan_Activity.class);
                i.putExtra("document_id",content.Id);
                i.putExtra("document_title",content.getGratitude_title());
                i.putExtra("document_descr",content.getGratitude_descr());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mcx is not an Activity
                // context.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcx.startActivity(i);

            }
        });
    }


    @Override
    public int getItemCount() {
        return daily_routin_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView daily_routin_name, daily_routin_descritpion,daily_routin_start_date,datareminder ;


        /**
         * Looks up the four text views once per inflated row, so binding only sets text and
         * visibility.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            daily_routin_name = itemView.findViewById(R.id.daily_routin_title);
            daily_routin_descritpion = itemView.findViewById(R.id.daily_routin_description);
            daily_routin_start_date = itemView.findViewById(R.id.daily_routin_start_date);
            datareminder = itemView.findViewById(R.id.datareminder);


        }
    }
}
