/*
 * Click handler shared by the buttons of one reply row. The action fixed at construction picks
 * between speaking the message text and copying it. It keeps the adapter only to reach its tts
 * object and mContext, so both must already be set when a button is tapped.
 */
package app.chat.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import app.model.ChatMessage;

/**
 * The buttons on a reply row. Action 0 reads the reply aloud with the adapter's shared
 * TextToSpeech, action 1 copies it to the clipboard.
 */
public final class MessageActionListener implements View.OnClickListener {
    public final int action;
    public final MessageAdapter adapter;
    public final ChatMessage message;

    public MessageActionListener(MessageAdapter messageAdapter, ChatMessage chatMessage, int action) {
        this.action = action;
        this.adapter = messageAdapter;
        this.message = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // QUEUE_FLUSH stops what is being read, so a second tap starts the reply over.
                ((TextToSpeech) this.adapter.tts).speak(this.message.text, TextToSpeech.QUEUE_FLUSH, null, null);
                return;
            }
            // Every action other than 0 copies, not just 1.
            default: {
                Context context = this.adapter.mContext;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "message" is only the clip's label. The pasted content is the message text.
                clipboard.setPrimaryClip(ClipData.newPlainText("message", this.message.text));
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
