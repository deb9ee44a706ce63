/*
 * Lists shared community questions, one row per question showing its text, how long ago it was
 * asked and its comment count. Tapping a row opens Shared_Question_Comment_Activity with the
 * question's Id as the "documentId" extra, the same key the comment adapter reads to find the
 * question under "SolveIt". If no user is signed in, the first bind starts LoginPage through mcx.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Shared_Community_Problem_Model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnezo.inspireethiopia.LoginPage;
import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Shared_Question_Comment_Activity;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Shared_Community_Problem_Adapter extends RecyclerView.Adapter<Shared_Community_Problem_Adapter.ViewHolder> {

    public Context context;
    public Context mcx;
    public List<Shared_Community_Problem_Model> extensions_models;
    public Activity activity;
    /**
     * Stays true once the login page has been started, so other signed-out rows skip starting it.
     */
    public boolean loginStarted;

    public Shared_Community_Problem_Adapter(Context mcx, List<Shared_Community_Problem_Model> extensions_models) {
        this.mcx = mcx;
        this.extensions_models = extensions_models;
    }

    /**
     * Parses the stored creation time and renders it relative to now at minute resolution, such as
     * "2 hours ago"; a string that fails to parse gives an empty result.
     */
    public String TimeAgo(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sss");

        String time = "";


            try {
                Date pasttime = sdf.parse(date);

                time += DateUtils.getRelativeTimeSpanString(pasttime.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        return time;

    }





    @Override
    public int getItemCount() {
        return extensions_models.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Shared_Community_Problem_Model content=extensions_models.get(position);
        // Unlike the comment adapter, there is no early return here. The click listener below is
        // still attached for signed-out users. Only the first such row starts LoginPage.
        if(FirebaseAuth.getInstance().getCurrentUser()==null){
            if(!loginStarted){
                loginStarted=true;
                mcx.startActivity(new Intent(mcx, LoginPage.class));
            }
        }else{

            holder.user_feeling_title.setText(content.getQuestion());
            String askedAgo= TimeAgo(content.getQuestion_created_at());
            // The "asked at" string resource is prefixed to the relative time, e.g. the resource
            // text followed by "3 days ago".
            holder.created_date.setText(mcx.getString(R.string.asked_at)+askedAgo);
            // A count of 4 becomes "4 Comments"; the suffix is fixed, so 1 reads "1 Comments".
            holder.count_number.setText(String.valueOf(content.getComment_count())+" Comments");
        }

        // The listener is set again on every bind, so a recycled holder opens the question it
        // currently shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mcx, Shared_Question_Comment_Activity.class);
                intent.putExtra("documentId",content.Id);
                mcx.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(mcx).inflate(R.layout.shared_question_card_layout,null);

        ViewHolder viewHolder=new ViewHolder(view);

        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView user_feeling_title;
        public TextView created_date;
        public TextView user_feeling_descr;
        public CircleImageView user_img;
        public TextView count_number;

        /**
         * Views are looked up once per holder by id from the question card layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            user_feeling_title=itemView.findViewById(R.id.user_feeling_title);
            created_date=itemView.findViewById(R.id.user_feeling_publshied_date);
            user_feeling_descr=itemView.findViewById(R.id.count_no_answers);
            user_img=itemView.findViewById(R.id.profile_image);
            count_number=itemView.findViewById(R.id.count_no_answers);
        }
    }
}
