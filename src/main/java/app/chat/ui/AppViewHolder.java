/*
 * Holds one app row's icon, name and install button; AppListAdapter fills these fields after
 * construction.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public TextView appName;
    public TextView installButton;
    public ImageView icon;
    public AppViewHolder(View view) {
        super(view);
    }
}
