/*
 * Lists daily routine entries as rows with the routine name, its reason and a planned-date line.
 * The constructor stores the given context in both mcx and context, and each bind reads the model
 * at its position. Rows are created without a parent and left for RecyclerView to attach.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Daily_Routin_Model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.planner.RoutinePlanSheet;

import com.welnezo.inspireethiopia.R;
import com.google.firebase.firestore.Query;

import java.util.List;

public class Gratitude_Routin_Adapter extends RecyclerView.Adapter<Gratitude_Routin_Adapter.ViewHolder> {

    public Context context;
    public List<Daily_Routin_Model> daily_routin_models;
    public Context mcx;
    public Dialog dialog;
    public AlertDialog.Builder builder1;
    public Query response;
    public RoutinePlanSheet bottomSheet;

    /**
     * The list is held by reference, so a caller changing it must notify the adapter.
     */
    public Gratitude_Routin_Adapter(Context mcx, List<Daily_Routin_Model> models) {
        this.mcx = mcx;
        this.daily_routin_models = models;
        context = mcx;
    }

    @Override
    public int getItemCount() {
        return daily_routin_models.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No root and attachToRoot false, so the inflated row comes back unattached for
        // RecyclerView to add.
        View view = LayoutInflater.from(mcx).inflate(R.layout.dailyroutin_custom_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Daily_Routin_Model content = daily_routin_models.get(position);

        holder.daily_routin_name.setText(content.getRoutin_name());
        holder.daily_routin_descritpion.setText(content.getReason_for_Routin());
        // getPlanned_date() must not be null, since toString() is called on it directly; the text
        // after the label and space is whatever that object's toString() gives.
        holder.daily_routin_start_date.setText(mcx.getString(R.string.Published_Date) + " " + content.getPlanned_date().toString());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView daily_routin_name,daily_routin_descritpion,daily_routin_start_date;
        /**
         * Looks up the three text views once per holder so binding can reuse them on every
         * recycle.
         */
        public ViewHolder(@NonNull View view) {
            super(view);

            daily_routin_name = view.findViewById(R.id.daily_routin_title);
            daily_routin_descritpion = view.findViewById(R.id.daily_routin_description);
            daily_routin_start_date = view.findViewById(R.id.daily_routin_start_date);
        }
    }
}
