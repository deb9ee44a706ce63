/*
 * Lists bank transfer options; each row shows bank name, account name, account number, description
 * and a Glide-loaded image. Each row's detail section expands or collapses. The open or closed
 * flag lives on the Direct_transfer_Model itself, so the state outlasts view recycling and
 * scrolling.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Direct_transfer_Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.R;

import java.util.List;

public class Direct_transfer_Adapter extends RecyclerView.Adapter<Direct_transfer_Adapter.ViewHolder> {

    public  Context mcx;
    public List<Direct_transfer_Model>extensions_models;
    public Context context ;

    public Direct_transfer_Adapter(Context mcx, List<Direct_transfer_Model> r_p_Models) {
        this.mcx = mcx;
        this.extensions_models = r_p_Models;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcx).inflate(R.layout.bank_custom_layout,null);
        return  new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Direct_transfer_Adapter.ViewHolder holder, int position) {

        Direct_transfer_Model content = extensions_models.get(position);
        holder.bank_name.setText(content.getBank_name());
        holder.bank_account.setText(content.getBank_account_name());
        holder.bank_number.setText(content.getBank_number());
        holder.bank_description.setText(content.getBank_description());
        Glide.with(mcx).load(content.getBank_img()).into(holder.bank_img);
        // Visibility is reapplied from the model on every bind, which makes a recycled view show
        // its new item's state rather than the old one's.
        final boolean isExpanded = extensions_models.get(position).isExpanded();
        holder.expandable_layout.setVisibility(isExpanded?View.VISIBLE:View.GONE);



    }


    @Override
    public int getItemCount() {
        return extensions_models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView bank_name, bank_account,bank_number,bank_description,drop_down;
        public ConstraintLayout expandable_layout ;
        public ImageView bank_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bank_name = itemView.findViewById(R.id.bank_name);
            drop_down = itemView.findViewById(R.id.textView34);
            bank_account = itemView.findViewById(R.id.account_name);
            bank_description = itemView.findViewById(R.id.how_description);

            bank_number = itemView.findViewById(R.id.textView33);
            bank_img = itemView.findViewById(R.id.bank_image);
            expandable_layout = itemView.findViewById(R.id.expandableLayout);


            // The click listeners are set once here, not in onBindViewHolder, so they find the row
            // through getAdapterPosition() at click time instead of capturing a position. A tap
            // flips the model flag, and notifyItemChanged rebinds the row, which shows or hides
            // expandable_layout.
            bank_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Direct_transfer_Model  models = extensions_models.get(getAdapterPosition());
                    models.setExpanded(!models.isExpanded());
                    notifyItemChanged(getAdapterPosition());
                }
            });

            // The same toggle as on the bank name, so either view opens and closes the section.
            drop_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Direct_transfer_Model  models = extensions_models.get(getAdapterPosition());
                    models.setExpanded(!models.isExpanded());
                    notifyItemChanged(getAdapterPosition());
                }
            });

        }
    }
}
