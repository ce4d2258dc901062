/*
 * One object serves as both the success and the error listener of a Volley JSON request for
 * AppsActivity. Only a successful parse fills the grid; every other outcome ends in showNoApps. On
 * success a new AppListAdapter receives the raw records array and replaces the grid's adapter.
 */
package handlers;

import android.util.Log;
import android.widget.Toast;

import app.chat.ui.AppListAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.AppsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the more-apps request: the "records" array fills the grid. A failed request, or an
 * answer without "records", is logged and ends in the screen's "No More Apps Found!!" toast.
 */
public final class AppsResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final AppsActivity activity;

    public AppsResponseListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        try {
            AppListAdapter adapter = new AppListAdapter();
            // getJSONArray throws when "records" is missing or is not an array, which leads to the
            // toast below.
            adapter.apps = response.getJSONArray("records");
            this.activity.rvMoreApps.setAdapter(adapter);
        } catch (JSONException e) {
            this.showNoApps(e);
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        this.showNoApps(error);
    }

    /**
     * Takes Exception so that both the JSONException and the VolleyError paths end here.
     */
    private void showNoApps(Exception error) {
        Log.d("err", "msg:" + error);
        Toast.makeText(this.activity, "No More Apps Found!!", Toast.LENGTH_SHORT).show();
    }
}
