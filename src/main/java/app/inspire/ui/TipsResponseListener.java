/*
 * Parses the daily tips response into the home fragment's tips list and shows it through a new
 * adapter.
 */
package app.inspire.ui;

import Model.Daily_Tips_Models;

import android.view.View;

import com.android.volley.Response;
import com.welnezo.inspireethiopia.Adapter.Daily_Tips_Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipsResponseListener implements Response.Listener<String> {
    public final HomeFragment.ClearCacheTask holder;

    public TipsResponseListener(HomeFragment.ClearCacheTask holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Expects a top-level JSON array whose elements each have the keys id, Tip_Title,
            // Tip_Description and created_at, passed to the model in that order.
            JSONArray jsonArray=new JSONArray(response);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                Daily_Tips_Models tips_models= new Daily_Tips_Models(object.getString("id"),
                        object.getString("Tip_Title"), object.getString("Tip_Description"),
                        object.getString("created_at"));

                // Appends to the existing list, so a second response would add its tips after the
                // first set.
                holder.fragment.tips.add(tips_models);
            }
            holder.fragment.progressBar.setVisibility(View.GONE);
            holder.fragment.tipsAdapter= new Daily_Tips_Adapter(holder.fragment.activity, holder.fragment.tips);
            holder.fragment.recyclerView.setAdapter(holder.fragment.tipsAdapter);
        } catch (JSONException e) {
            // A missing key or a body that is not an array lands here: tips already parsed stay in
            // the list, but the progress bar stays visible and no adapter is swapped in.
            e.printStackTrace();
        }
    }
}
