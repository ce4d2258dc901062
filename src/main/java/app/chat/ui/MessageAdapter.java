/*
 * Drives three kinds of list through one class, selected by the type field rather than by
 * RecyclerView's view type. Types 0 and 1 show HistoryItem rows whose container opens the saved
 * chat and whose icon deletes the entry; they differ only in holder class and in the listener
 * types they attach. Type 2, built by the two-argument constructor, shows ChatMessage rows. Each
 * appears either as the user's bubble with an optional image or as a reply card with speak and
 * copy buttons. mContext is captured when holders are created, and the listeners reach back into
 * messages, mContext and tts.
 */
package app.chat.ui;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.calsavan.ai.chat.gpt.ask.chatbot.R;

import java.util.ArrayList;

import history.HistoryItem;
import kotlin.jvm.internal.Intrinsics;
import app.model.ChatMessage;

public final class MessageAdapter extends RecyclerView.Adapter {

    /**
     * 0 and 1 select the two history layouts; the chat constructor sets 2, which reaches the
     * default branches.
     */
    public final int type;
    /**
     * Rows of the list: HistoryItem for types 0 and 1, ChatMessage for type 2;
     * RemoveItemClickListener removes entries from it directly.
     */
    public ArrayList messages;
    /**
     * Taken from the parent on each onCreateViewHolder and used for Glide and for starting
     * activities from clicks.
     */
    public Context mContext;
    /**
     * A TextToSpeech for the chat list; for history lists, RemoveItemClickListener casts it to the
     * HistoryActivity (type 0) or HistoryFragment (type 1) that owns the empty-state view, so it
     * must hold that object.
     */
    public Object tts;

    /**
     * Leaves messages and tts null; the caller assigns them before the adapter is attached, or
     * getItemCount throws.
     */
    public MessageAdapter(int i) {
        this.type = i;
    }

    /**
     * Chat-list constructor: fixes the type at 2 and takes the message list and the speech engine.
     */
    public MessageAdapter(ArrayList messageList, TextToSpeech textToSpeech) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(messageList, "messageList");
        this.messages = messageList;
        this.tts = textToSpeech;
    }

    @Override
    public final int getItemCount() {
        // Every type counts the same list.
        switch (this.type) {
            case 0:
                return this.messages.size();
            case 1:
                return this.messages.size();
            default:
                return this.messages.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        switch (this.type) {
            case 0:
                LabelItemViewHolder labelItemViewHolder = (LabelItemViewHolder) itemHolder;
                try {
                    // A failing row is caught and printed rather than crashing the list, leaving
                    // whatever the holder showed before.
                    HistoryItem historyItem = (HistoryItem) this.messages.get(i);
                    labelItemViewHolder.title.setText(historyItem.title);
                    labelItemViewHolder.subtitle.setText(historyItem.subtitle);
                    // Type 1 of ActionClickListener opens this item's chat.
                    labelItemViewHolder.container.setOnClickListener(new ActionClickListener(this, 1, historyItem));
                    // The position is captured at bind time; deletion calls notifyDataSetChanged,
                    // so every row rebinds with a fresh index.
                    labelItemViewHolder.icon.setOnClickListener(new RemoveItemClickListener(historyItem, this, i, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                LabelItemAltViewHolder labelItemAltViewHolder = (LabelItemAltViewHolder) itemHolder;
                try {
                    HistoryItem historyItem2 = (HistoryItem) this.messages.get(i);
                    labelItemAltViewHolder.title.setText(historyItem2.title);
                    labelItemAltViewHolder.subtitle.setText(historyItem2.subtitle);
                    // Type 2 takes ActionClickListener's default branch, which behaves like type
                    // 1.
                    labelItemAltViewHolder.container.setOnClickListener(new ActionClickListener(this, 2, historyItem2));
                    // Removal type 1 looks for the empty-state view on a HistoryFragment instead
                    // of a HistoryActivity.
                    labelItemAltViewHolder.icon.setOnClickListener(new RemoveItemClickListener(historyItem2, this, i, 1));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Chat rows are not guarded, so a wrong element type or a null sender throws out of
            // the bind.
            default:
                MessageViewHolder messageViewHolder = (MessageViewHolder) itemHolder;
                ChatMessage chatMessage2 = (ChatMessage) this.messages.get(i);
                // "me" marks the user's own message; any other sender is shown as a reply.
                boolean equals = chatMessage2.sender.equals("me");
                LinearLayout container = messageViewHolder.container;
                CardView card = messageViewHolder.card;
                String str = chatMessage2.text;
                if (equals) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so only one of the two layouts shows
                    // per row.
                    card.setVisibility(8);
                    container.setVisibility(0);
                    String uri = chatMessage2.imageUri;
                    // imageUri must not be null; an empty string means the message has no image.
                    Intrinsics.checkNotNullExpressionValue(uri, "getImageUri(...)");
                    ImageView imageView = messageViewHolder.avatar;
                    // Only a non-empty URI is loaded with Glide; otherwise the image is cleared
                    // and hidden, so a recycled holder never shows an earlier message's picture.
                    if (uri.length() > 0) {
                        Context context = this.mContext;
                        if (context != null) {
                            RequestManager requestManager = Glide.with(context);
                            requestManager.load(uri).into(imageView);
                            imageView.setVisibility(0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } else {
                        imageView.setImageURI(null);
                        imageView.setVisibility(8);
                    }
                    messageViewHolder.messageText.setText(str);
                    return;
                }
                // Reply path: hide the user layout, show the card and give both buttons listeners
                // that carry this message, with actions 0 and 1.
                container.setVisibility(8);
                card.setVisibility(0);
                messageViewHolder.leftText.setText(str);
                messageViewHolder.speakButton.setOnClickListener(new MessageActionListener(this, chatMessage2, 0));
                messageViewHolder.copyButton.setOnClickListener(new MessageActionListener(this, chatMessage2, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType argument is ignored; the holder class follows the adapter's type, so one
        // adapter only ever produces one kind of holder.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Types 0 and 1 inflate the same item_label layout and look up the same four
                // views; only the holder class differs.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_label, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullParameter(context, "<set-?>");
                // Recorded here, before any bind needs it; every later holder creation overwrites
                // it with the parent's context.
                this.mContext = context;
                LabelItemViewHolder labelItemViewHolder = new LabelItemViewHolder(inflate);
                View findViewById = inflate.findViewById(2131296573);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                labelItemViewHolder.container = (LinearLayout) findViewById;
                View findViewById2 = inflate.findViewById(2131296881);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                labelItemViewHolder.title = (TextView) findViewById2;
                View findViewById3 = inflate.findViewById(2131296876);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                labelItemViewHolder.subtitle = (TextView) findViewById3;
                View findViewById4 = inflate.findViewById(2131296528);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                labelItemViewHolder.icon = (ImageView) findViewById4;
                return labelItemViewHolder;
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_label, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                Context context2 = viewGroup.getContext();
                Intrinsics.checkNotNullParameter(context2, "<set-?>");
                this.mContext = context2;
                LabelItemAltViewHolder labelItemAltViewHolder = new LabelItemAltViewHolder(inflate2);
                View findViewById5 = inflate2.findViewById(2131296573);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                labelItemAltViewHolder.container = (LinearLayout) findViewById5;
                View findViewById6 = inflate2.findViewById(2131296881);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                labelItemAltViewHolder.title = (TextView) findViewById6;
                View findViewById7 = inflate2.findViewById(2131296876);
                Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
                labelItemAltViewHolder.subtitle = (TextView) findViewById7;
                View findViewById8 = inflate2.findViewById(2131296528);
                Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
                labelItemAltViewHolder.icon = (ImageView) findViewById8;
                return labelItemAltViewHolder;
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Chat rows inflate item_message, which holds both the user layout and the reply
                // card.
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                Context context3 = viewGroup.getContext();
                Intrinsics.checkNotNullParameter(context3, "<set-?>");
                this.mContext = context3;
                MessageViewHolder messageViewHolder = new MessageViewHolder(inflate3);
                View findViewById9 = inflate3.findViewById(2131296588);
                Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
                messageViewHolder.container = (LinearLayout) findViewById9;
                View findViewById10 = inflate3.findViewById(2131296525);
                Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
                messageViewHolder.avatar = (ImageView) findViewById10;
                View findViewById11 = inflate3.findViewById(2131296881);
                Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
                messageViewHolder.messageText = (TextView) findViewById11;
                View findViewById12 = inflate3.findViewById(2131296408);
                Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
                messageViewHolder.card = (CardView) findViewById12;
                View findViewById13 = inflate3.findViewById(2131296873);
                Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
                messageViewHolder.leftText = (TextView) findViewById13;
                View findViewById14 = inflate3.findViewById(2131296523);
                Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
                messageViewHolder.speakButton = (ImageView) findViewById14;
                View findViewById15 = inflate3.findViewById(2131296530);
                Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
                messageViewHolder.copyButton = (ImageView) findViewById15;
                return messageViewHolder;
        }
    }
}
