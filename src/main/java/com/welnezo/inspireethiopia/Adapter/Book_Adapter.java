/*
 * Shows book models as rows with a cover image, title, description and a relative publish date,
 * and opens a book when its row is tapped. onBindViewHolder builds the cover URL from a base path
 * plus the model's file name and hands it to Glide. It formats the created date through TimeAgo,
 * which parses the stored timestamp and words it against the current clock. The row's click
 * listener starts Read_Book_In_Pdf with extras describing that book, including a PDF URL built
 * from PDF_BOOKS_URL and the model's file name.
 */
package com.welnezo.inspireethiopia.Adapter;

import Model.Book_Model;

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

import com.bumptech.glide.Glide;
import com.welnezo.inspireethiopia.R;
import com.welnezo.inspireethiopia.Read_Book_In_Pdf;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Book_Adapter extends RecyclerView.Adapter<Book_Adapter.ViewHolder> {

    public Context context;
    public Context mcx;
    public List<Book_Model> extensions_models;
    /**
     * The model's PDF file name is appended straight to this base path to form the full address.
     */
    private static final String PDF_BOOKS_URL = "https://library.example/storage/pdf_books/";
    public FirebaseAnalytics mFirebaseAnalytics;

    public Book_Adapter(Context context, List<Book_Model> extensions_models){
        this.mcx=context;
        this.extensions_models=extensions_models;
    }

    // Formats a timestamp as relative time; returns "" if it cannot be parsed
    public String TimeAgo(String time){
        // The timestamp must be a four-digit year, month and day, then a space, then hours,
        // minutes and seconds separated by colons.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd' '" +
                "HH:mm:sss");
        Date past = null;
        String ago="";
        try {
            past = dateFormat.parse(time);
            // Minutes are the smallest unit, so a span of 45 seconds reads as zero minutes; past
            // or future wording comes from comparing against the current time.
            ago=""+ DateUtils.getRelativeTimeSpanString(past.getTime(),System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            // After a parse failure ago is still empty, so the date view shows blank text.
            e.printStackTrace();
        }
        return  ago;
    }
    @Override
    public int getItemCount() {
        return extensions_models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Book_Model content=extensions_models.get(position);
        // Glide loads the cover asynchronously into the holder's image view, and the request is
        // tied to the lifecycle of mcx.
        String img_url = "https://library.example/storage/cover_images/";
        Glide.with(mcx)
                .load(img_url +content.getCover_image())
                .into(holder.book_img);
        holder.book_title.setText(content.getBook_Title());
        holder.book_descr.setText(content.getBook_Description());
        // The relative text is computed at bind time and is not refreshed until the row is bound
        // again.
        String date=TimeAgo(content.getCreated_date());
        holder.book_published_date.setText(date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's model, so a tap opens the book bound at that
                // moment.
                Intent intent=new Intent(mcx, Read_Book_In_Pdf.class);
                intent.putExtra("pdf_file",PDF_BOOKS_URL+content.getPdf_file());
                intent.putExtra("pdf_title",content.getBook_Title());
                intent.putExtra("pdf_description",content.getBook_Description());
                intent.putExtra("product_id_on_pulto",content.getPulto_link());
                intent.putExtra("pdf_id",content.getId());
                // Unlike pdf_file, the cover extra is the bare file name without the cover base
                // path.
                intent.putExtra("pdf_cover",content.getCover_image());
                // Starting an activity from a context that is not an Activity requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcx.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mcx).inflate(R.layout.book_custom,null);
        return new Book_Adapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView book_title;
        public TextView book_descr;
        public TextView book_published_date;
        public ImageView book_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            book_title=itemView.findViewById(R.id.book_title);
            book_descr=itemView.findViewById(R.id.book_descr);
            book_img=itemView.findViewById(R.id.book_image);
            book_published_date=itemView.findViewById(R.id.book_publshied_date);

        }
    }
}
