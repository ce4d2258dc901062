/*
 * Handles clicks for both list adapters, with the action picked by the type given at construction
 * and two untyped payload slots whose meaning depends on it. Type 0 expects a JSON app entry and
 * its AppListAdapter, and opens that app's store details page by package name. Any other type
 * expects a MessageAdapter and a HistoryItem, and opens HistoryChatActivity with the item's
 * position. That goes through the interstitial ad when LabelActivity's ad manager has one loaded.
 * AppListAdapter creates type 0, and MessageAdapter creates types 1 and 2, which behave the same.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity;

import ads.AdManager;
import history.HistoryItem;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; only 0 and 1 are matched, and every other value takes the
     * default branch.
     */
    public final int type;
    /**
     * Type 0: the app's JSONObject; other types: the MessageAdapter that owns the row.
     */
    public final Object first;
    /**
     * Type 0: the AppListAdapter; other types: the clicked HistoryItem.
     */
    public final Object second;

    /**
     * Argument order is first, type, second, so callers pass the type in the middle.
     */
    public ActionClickListener(Object obj, int i, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Everything, including the checked JSONException from getString, is caught below and
        // rethrown unchanged, so onClick needs no throws clause.
        try {
            Uri uri;
            switch (this.type) {
                case 0:
                    JSONObject jSONObject = (JSONObject) this.first;
                    AppListAdapter appListAdapter = (AppListAdapter) this.second;
                    Intrinsics.checkNotNullParameter(appListAdapter, "this$0");
                    // A missing "Package Name" key throws here, before any intent is sent.
                    String string = jSONObject.getString("Package Name");
                    try {
                        Context context = appListAdapter.mainContext;
                        if (context == null) {
                            // mainContext is only set once the adapter has created a view holder;
                            // until then this throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                            throw null;
                        }
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=" + string);
                        context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        Context context2 = appListAdapter.mainContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                            throw null;
                        }
                        uri = Uri.parse("market://details?id=" + string);
                        context2.startActivity(new Intent("android.intent.action.VIEW", uri));
                        return;
                    }
                case 1:
                    MessageAdapter messageAdapter = (MessageAdapter) this.first;
                    Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                    HistoryItem historyItem = (HistoryItem) this.second;
                    Context context3 = messageAdapter.mContext;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                        throw null;
                    }
                    Intent intent = new Intent(context3, HistoryChatActivity.class);
                    // The chat screen receives the history item's position under the "pos" extra.
                    intent.putExtra("pos", historyItem.position);
                    AdManager adManager = LabelActivity.adManager;
                    // Without an ad manager or a loaded ad, the chat opens at once.
                    if (adManager == null || adManager.loadedAd == null) {
                        Context context4 = messageAdapter.mContext;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                            throw null;
                        }
                        context4.startActivity(intent);
                        return;
                    }
                    Context context5 = messageAdapter.mContext;
                    if (context5 != null) {
                        // mContext must be an Activity for this cast to succeed; the interstitial
                        // is handed the chat intent.
                        adManager.showInterstitial((Activity) context5, intent, false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                        throw null;
                    }
                // Reached by type 2 from MessageAdapter's alternate history list, with the same
                // steps as type 1.
                default:
                    MessageAdapter messageAdapter2 = (MessageAdapter) this.first;
                    Intrinsics.checkNotNullParameter(messageAdapter2, "this$0");
                    HistoryItem historyItem2 = (HistoryItem) this.second;
                    Context context6 = messageAdapter2.mContext;
                    if (context6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                        throw null;
                    }
                    Intent intent2 = new Intent(context6, HistoryChatActivity.class);
                    intent2.putExtra("pos", historyItem2.position);
                    AdManager adManager2 = LabelActivity.adManager;
                    if (adManager2 == null || adManager2.loadedAd == null) {
                        Context context7 = messageAdapter2.mContext;
                        if (context7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                            throw null;
                        }
                        context7.startActivity(intent2);
                        return;
                    }
                    Context context8 = messageAdapter2.mContext;
                    if (context8 != null) {
                        adManager2.showInterstitial((Activity) context8, intent2, false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                        throw null;
                    }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable as it is instead of wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
