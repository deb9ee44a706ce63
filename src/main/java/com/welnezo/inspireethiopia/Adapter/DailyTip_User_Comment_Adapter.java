/*
 * Shows user comments on a daily tip as rows holding a name, the comment text and a profile image.
 * Each bind first checks Firebase Authentication for a signed-in user. With no user, it starts
 * LoginPage through the loginStarted flag and leaves the row untouched. With a user, it fills the
 * cached holder views and has Glide load the image.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.DailyTip_User_Comment_Model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.LoginPage;
import com.welnezo.inspireethiopia.R;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyTip_User_Comment_Adapter extends RecyclerView.Adapter<DailyTip_User_Comment_Adapter.ViewHolder> {
    public Context context;
    public Context mcx;
    public List<DailyTip_User_Comment_Model> extensions_models;
    /**
     * Starts false and is only ever set to true, so one adapter instance starts LoginPage at most
     * once; a new adapter is needed to launch it again.
     */
    public boolean loginStarted;

    public DailyTip_User_Comment_Adapter(Context context, List<DailyTip_User_Comment_Model> extensions_models){
        this.mcx=context;
        this.extensions_models=extensions_models;
    }


    @Override
    public int getItemCount() {
        // The row count is the list size whether or not a user is signed in.
        return extensions_models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is fetched before the sign-in check, so a position outside the list throws
        // even when no user is signed in.
        DailyTip_User_Comment_Model content=extensions_models.get(position);

        // getInstance returns the shared authentication object for the default Firebase app, so
        // the check sees the app-wide sign-in state.
        FirebaseAuth auth=FirebaseAuth.getInstance();
        // Checked on every bind. With no signed-in user, the first such row starts LoginPage, and
        // each such row leaves its views untouched, so a recycled row keeps its earlier text and
        // image.
        if(auth.getCurrentUser()==null){
            if(!loginStarted){
                loginStarted=true;
                // FLAG_ACTIVITY_NEW_TASK, as in the other adapters: the screen hands in its base
                // context, which is no Activity.
                Intent intent=new Intent(mcx,LoginPage.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcx.startActivity(intent);
            }
        }else{
            // The user's name goes into the title view and the comment text into the description
            // view.
            holder.user_feeling_title.setText(content.getUser_name());
            holder.user_feeling_descr.setText(content.getUser_comment());
            // Glide loads the stored image value asynchronously into the circular view, with the
            // request tied to mcx.
            Glide.with(mcx).load(content.getUser_img()).into(holder.user_img);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter inflates the same row layout as DailyTip_UserComment_Adapter.
        View v= LayoutInflater.from(mcx).inflate(R.layout.dailytipusercomment_custom,null);
        return new DailyTip_User_Comment_Adapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView user_feeling_title;
        public TextView created_date;
        public CircleImageView user_img;
        public TextView user_feeling_descr;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_feeling_title=itemView.findViewById(R.id.user_feeling_title);
            created_date=itemView.findViewById(R.id.user_feeling_publshied_date);
            user_feeling_descr=itemView.findViewById(R.id.userfeeling_descr);
            user_img=itemView.findViewById(R.id.profile_image);
        }
    }
}
