/*
 * Holds one history row's container, title, subtitle and delete icon for MessageAdapter type 1;
 * the adapter fills the fields after construction.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelItemAltViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView title, subtitle;
    public ImageView icon;
    public LabelItemAltViewHolder(View itemView) {
        super(itemView);
    }

}
