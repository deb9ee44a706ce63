/*
 * Parses the book list response into the fragment's books list and shows it through a new adapter.
 */
package app.inspire.ui;

import Model.Book_Model;

import android.view.View;

import com.android.volley.Response;
import com.welnezo.inspireethiopia.Adapter.Book_Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookResponseListener implements Response.Listener<String> {
    public final BookFragment.LoadBooksTask holder;

    public BookResponseListener(BookFragment.LoadBooksTask holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The body must be a top-level JSON array; for "[]" the loop adds nothing, the
            // progress bar is hidden and an empty list is shown.
            JSONArray jsonArray=new JSONArray(response);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                // getString throws if any of the eight keys is missing, which jumps to the catch:
                // books parsed before that element stay in the list, but the progress bar stays
                // visible and no new adapter is set.
                Book_Model books_model=new Book_Model(object.getString("id"), object.getString("Book_Title"),
                        object.getString("Book_Description"), object.getString("Book_Reference"),
                        object.getString("pdf_file"), object.getString("cover_image"),
                        object.getString("Pulto_link"), object.getString("created_at"));

                // Appends to the existing list rather than replacing it.
                holder.fragment.books.add(books_model);
            }

            holder.fragment.progressBar.setVisibility(View.GONE);
            holder.fragment.adapter= new Book_Adapter(holder.fragment.getActivity(),holder.fragment.books);
            holder.fragment.recyclerView.setAdapter(holder.fragment.adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
