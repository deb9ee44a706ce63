/*
 * Builds one row per user comment in the list from the daily-tip comment layout. Each row's
 * ViewHolder looks up the name, date, description and circular profile image views once when the
 * row is created. The row count follows the list size. onBindViewHolder sets none of the views, so
 * each row keeps the content it was inflated with.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.DailyTip_User_Comment_Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnezo.inspireethiopia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DailyTip_UserComment_Adapter extends RecyclerView.Adapter<DailyTip_UserComment_Adapter.ViewHolder> {

    public Context context;
    public Context mcx;
    public List<DailyTip_User_Comment_Model> extensions_models;

    /**
     * Only mcx receives the passed context, and inflation uses it.
     */
    public DailyTip_UserComment_Adapter(Context context, List<DailyTip_User_Comment_Model> extensions_models){
        this.mcx=context;
        this.extensions_models=extensions_models;
    }
    @Override
    public int getItemCount() {
        // A null list would throw here, since size is called directly.
        return extensions_models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent; RecyclerView attaches it when it places the row.
        View v= LayoutInflater.from(mcx).inflate(R.layout.dailytipusercomment_custom,null);
        return new DailyTip_UserComment_Adapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView user_feeling_title;
        public TextView created_date;
        /**
         * CircleImageView is an ImageView from the hdodenhof library that draws its image clipped
         * to a circle.
         */
        public CircleImageView user_img;
        public TextView user_feeling_descr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_feeling_title=itemView.findViewById(R.id.user_feeling_title);
            // The date field is bound to the layout's published-date view.
            created_date=itemView.findViewById(R.id.user_feeling_publshied_date);
            user_feeling_descr=itemView.findViewById(R.id.userfeeling_descr);
            user_img=itemView.findViewById(R.id.profile_image);
        }
    }
}
