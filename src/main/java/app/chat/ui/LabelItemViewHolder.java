/*
 * Holds one history row's container, title, subtitle and delete icon for MessageAdapter type 0,
 * filled in after construction.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView title, subtitle;
    public ImageView icon;
    public LabelItemViewHolder(View itemView) {
        super(itemView);
    }
}
