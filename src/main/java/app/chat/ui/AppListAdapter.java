/*
 * Shows a JSONArray of app entries as rows, each read for its "Image", "App Name" and "Package
 * Name" keys. onCreateViewHolder inflates the row, wires the AppViewHolder fields and records the
 * parent's context in mainContext, which binding and the install click then use. apps must be
 * assigned before the list asks for its item count. Binding loads the icon with Glide, sets the
 * name and gives the install button a type 0 ActionClickListener that opens the store page.
 */
package app.chat.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Set from outside; getItemCount throws NullPointerException while it is null.
     */
    public JSONArray apps;
    public Context mainContext;

    @Override
    public int getItemCount() {
        return this.apps.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        try {
            AppViewHolder appViewHolder = (AppViewHolder) itemHolder;
            TextView textView = appViewHolder.appName;
            // This is outside the inner try, so a non-object element escapes through the outer
            // catch rather than showing the toast.
            JSONObject jSONObject = this.apps.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
            // Any failure binding the row, such as a missing key, is caught below and reported
            // with a toast.
            try {
                Context context2 = this.mainContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                    throw null;
                }
                RequestManager requestManager = Glide.with(context2);
                String string = jSONObject.getString("Image");
                requestManager.load(string).into(appViewHolder.icon);
                textView.setText(jSONObject.getString("App Name"));
                // Selecting the name view lets it scroll as a marquee when the layout uses marquee
                // ellipsizing.
                textView.setSelected(true);
                // The row's JSON and this adapter travel with the listener.
                appViewHolder.installButton.setOnClickListener(new ActionClickListener(jSONObject, 0, this));
            } catch (Exception unused) {
                Context context3 = this.mainContext;
                if (context3 != null) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context3, "No More Apps Found!!", 0).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainContext");
                    throw null;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        // Overwritten on every holder creation with the RecyclerView's own context.
        this.mainContext = context;
        AppViewHolder appViewHolder = new AppViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.appIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        appViewHolder.icon = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.appName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        appViewHolder.appName = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.installBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        appViewHolder.installButton = (TextView) findViewById3;
        return appViewHolder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
