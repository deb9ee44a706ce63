/*
 * Shows a list of article models as rows holding a title and a creation date. The constructor
 * keeps the list and the context used to inflate rows. onCreateViewHolder inflates one row and its
 * ViewHolder looks up the row's views once. onBindViewHolder then fills those cached views for
 * each position the RecyclerView asks for.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Article_Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnezo.inspireethiopia.R;

import java.util.List;

public class Article_Adapter extends RecyclerView.Adapter<Article_Adapter.ViewHolder> {

    public Context context;
    public Context mcx;
    public List<Article_Model> extensions_models;

    /**
     * Only mcx receives the passed context, and inflation uses it; the context field stays null.
     */
    public Article_Adapter(Context context, List<Article_Model> extensions_models){
        this.mcx=context;
        this.extensions_models=extensions_models;
    }
    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks.
        return extensions_models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Article_Model content=extensions_models.get(position);
        // Both strings are shown exactly as the model holds them, with no date formatting.
        holder.article_title.setText(content.getArticle_Title());
        holder.article_date.setText(content.getCreated_at());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the view is not attached here; RecyclerView attaches the
        // returned row itself.
        View v= LayoutInflater.from(mcx).inflate(R.layout.article_custom_layout,null);
        return new Article_Adapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView article_title;
        public TextView article_date;
        public ImageView article_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looking views up once per holder means a recycled row is rebound without searching
            // its tree again.
            article_title = itemView.findViewById(R.id.article_title);
            article_date = itemView.findViewById(R.id.article_date);
            article_img = itemView.findViewById(R.id.article_img);
        }
    }
}
