/*
 * Holds both halves of a chat row: the user's container with avatar and messageText, and the reply
 * card with leftText and the speak and copy buttons. MessageAdapter shows one of them per row.
 */
package app.chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView avatar, speakButton, copyButton;
    public TextView messageText, leftText;
    public CardView card;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }

}
