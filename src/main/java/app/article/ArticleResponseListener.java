/*
 * Parses the response body as a JSON array and appends one Article_Model per element to the
 * fragment's shared articles list. It then replaces the RecyclerView's adapter with a new one over
 * that list. A malformed body raises JSONException, which is printed and shown as a long toast.
 */
package app.article;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Model.Article_Model;
import com.welnezo.inspireethiopia.Adapter.Article_Adapter;

public class ArticleResponseListener implements Response.Listener<String> {
    public final ArticleListFragment.FetchArticlesTask fetchTask;

    public ArticleResponseListener(ArticleListFragment.FetchArticlesTask task){
        fetchTask = task;
    }
    @Override
    public void onResponse(String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            // An empty array adds nothing, but a fresh adapter is still installed.
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject object = jsonArray.getJSONObject(i);
                // getString throws on a missing key. Items already added stay in the list, but the
                // new adapter is not set.
                fetchTask.fragment.articles.add(new Article_Model(object.getString("id"),object.getString("Article_Title"),object.getString("Article_Description"),object.getString("Topics_Type"),object.getString("Article_Reference"),object.getString("cover_image"),object.getString("created_at")));
            }
            fetchTask.fragment.adapter = new Article_Adapter(fetchTask.fragment.getActivity(),fetchTask.fragment.articles);
            fetchTask.fragment.recyclerView.setAdapter(fetchTask.fragment.adapter);

        }catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(fetchTask.context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
