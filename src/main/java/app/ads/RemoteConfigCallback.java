/*
 * Handles the JSON answer to a remote settings request and that request's errors, switching on
 * mode. A successful response's first record is copied into SharedPreferences flags (ads, Publish,
 * NewApp, version, New) and into the static AdConfig ad unit ids. The activity then either loads
 * an interstitial or goes straight to loadAdsAndNavigate. A mode 1 error issues one fallback
 * request through a fresh Volley queue whose listeners are modes 2 and 3, and an error in any
 * other mode shows a toast. Mode 0 and every other mode run the same response steps.
 */
package app.ads;

import config.AdConfig;
import helpers.EmojiUtils;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper;

import java.util.Objects;

import org.json.JSONObject;

public final class RemoteConfigCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int mode;
    public final LabelActivity activity;

    public RemoteConfigCallback(LabelActivity labelActivity, int mode) {
        this.mode = mode;
        this.activity = labelActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LabelActivity activity = this.activity;
        switch (this.mode) {
            case 1: {
                Log.d("err", "msg:" + error);
                // retry with the fallback config address
                try {
                    // The fallback address is assembled at run time from four native-library
                    // strings. Any exception while building it or the request is only printed,
                    // which leaves the activity with neither a response nor a toast.
                    String url = EmojiUtils.decode(CaseHelper.vsAIFromJNI(),
                            EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()),
                            CaseHelper.algLGFromJNI());
                    RequestQueue queue = Volley.newRequestQueue(activity);
                    // Method 0 is Volley's GET, sent with no body. The new listeners are modes 2
                    // and 3, so a failing fallback lands in the toast branch and does not retry
                    // again.
                    JsonObjectRequest request = new JsonObjectRequest(0, url, null,
                            new RemoteConfigCallback(activity, 2), new RemoteConfigCallback(activity, 3));
                    // With caching off, each run fetches the settings from the network and never
                    // reuses a stored response.
                    request.setShouldCache(false);
                    // This queue serves only this request, so it stops with its threads afterwards.
                    queue.addRequestFinishedListener(finished -> queue.stop());
                    queue.add(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Log.d("err", "msg:" + error);
                // Duration 0 is Toast.LENGTH_SHORT. This branch starts no navigation, so after a
                // final failure this callback moves the activity nowhere.
                Toast.makeText(activity, "There might been some problem...Try again", 0).show();
                return;
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LabelActivity activity = this.activity;
            switch (this.mode) {
                case 0: {
                    // Only an Ads value of exactly 1 turns ads on; any other number, such as 0 or
                    // 2, stores false. A missing records array, an empty one or a missing key
                    // throws JSONException, which is rethrown below.
                    if (response.getJSONArray("records").getJSONObject(0).getInt("Ads") == 1) {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("ads", true);
                        // commit writes synchronously on the calling thread. Each flag is
                        // committed on its own, so values written before a later key fails to
                        // parse stay saved.
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("ads", false);
                        editor.commit();
                    }
                    // Publish is true only when the record's Package Name equals this app's
                    // package name; NewApp stores the record's name in both cases.
                    if (!Objects.equals(response.getJSONArray("records").getJSONObject(0).getString("Package Name"),
                            activity.getApplicationContext().getPackageName())) {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("Publish", false);
                        editor.putString("NewApp",
                                response.getJSONArray("records").getJSONObject(0).getString("Package Name"));
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("Publish", true);
                        editor.putString("NewApp",
                                response.getJSONArray("records").getJSONObject(0).getString("Package Name"));
                        editor.commit();
                    }
                    // Virsion is compared with the fixed number 5: a value of 6 stores version
                    // false and New 6, while 5 or lower stores version true. New receives the raw
                    // value in both branches.
                    if (response.getJSONArray("records").getJSONObject(0).getInt("Virsion") > 5) {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("version", false);
                        editor.putInt("New", response.getJSONArray("records").getJSONObject(0).getInt("Virsion"));
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("version", true);
                        editor.putInt("New", response.getJSONArray("records").getJSONObject(0).getInt("Virsion"));
                        editor.commit();
                    }
                    // Ad unit ids go into static AdConfig fields and replace earlier values
                    // process-wide. A missing key stops execution here with some ids already
                    // replaced.
                    AdConfig.splashAdId = response.getJSONArray("records").getJSONObject(0).getString("splash_ad1");
                    AdConfig.bannerAdId = response.getJSONArray("records").getJSONObject(0).getString("banner_ad1");
                    AdConfig.interstitialAdId =
                            response.getJSONArray("records").getJSONObject(0).getString("interstitial_ad1");
                    AdConfig.nativeAdId = response.getJSONArray("records").getJSONObject(0).getString("native_ad1");
                    AdConfig.appOpenAdId = response.getJSONArray("records").getJSONObject(0).getString("appopen_ad");
                    // isSubscribed is read from the stored flag, defaulting to false, and does not
                    // come from the response.
                    AdConfig.isSubscribed = activity.getSharedPrefs().getBoolean("is_subscribed", false);
                    // ads defaults to true but was written just above, so the stored answer
                    // decides. An interstitial loads only when ads are on and the user is not
                    // subscribed; for example, ads=true with is_subscribed=true goes straight to
                    // loadAdsAndNavigate.
                    if (activity.getSharedPrefs().getBoolean("ads", true)
                            && !activity.getSharedPrefs().getBoolean("is_subscribed", false)) {
                        activity.loadInterstitialAd();
                    } else {
                        activity.loadAdsAndNavigate();
                    }
                    return;
                }
                default: {
                    // Same steps as mode 0; this branch serves every other mode, including the
                    // fallback listener's mode 2.
                    if (response.getJSONArray("records").getJSONObject(0).getInt("Ads") == 1) {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("ads", true);
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("ads", false);
                        editor.commit();
                    }
                    if (!Objects.equals(response.getJSONArray("records").getJSONObject(0).getString("Package Name"),
                            activity.getApplicationContext().getPackageName())) {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("Publish", false);
                        editor.putString("NewApp",
                                response.getJSONArray("records").getJSONObject(0).getString("Package Name"));
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("Publish", true);
                        editor.putString("NewApp",
                                response.getJSONArray("records").getJSONObject(0).getString("Package Name"));
                        editor.commit();
                    }
                    if (response.getJSONArray("records").getJSONObject(0).getInt("Virsion") > 5) {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("version", false);
                        editor.putInt("New", response.getJSONArray("records").getJSONObject(0).getInt("Virsion"));
                        editor.commit();
                    } else {
                        SharedPreferences.Editor editor = activity.getSharedPrefs().edit();
                        editor.putBoolean("version", true);
                        editor.putInt("New", response.getJSONArray("records").getJSONObject(0).getInt("Virsion"));
                        editor.commit();
                    }
                    AdConfig.splashAdId = response.getJSONArray("records").getJSONObject(0).getString("splash_ad1");
                    AdConfig.bannerAdId = response.getJSONArray("records").getJSONObject(0).getString("banner_ad1");
                    AdConfig.interstitialAdId =
                            response.getJSONArray("records").getJSONObject(0).getString("interstitial_ad1");
                    AdConfig.nativeAdId = response.getJSONArray("records").getJSONObject(0).getString("native_ad1");
                    AdConfig.appOpenAdId = response.getJSONArray("records").getJSONObject(0).getString("appopen_ad");
                    AdConfig.isSubscribed = activity.getSharedPrefs().getBoolean("is_subscribed", false);
                    if (activity.getSharedPrefs().getBoolean("ads", true)
                            && !activity.getSharedPrefs().getBoolean("is_subscribed", false)) {
                        activity.loadInterstitialAd();
                    } else {
                        activity.loadAdsAndNavigate();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw in front of it lets the compiler see that
            // this path ends. T is inferred as RuntimeException, so the checked JSONException
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked JSON errors unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
