// Declaration that lets unreached library code copied into the first commit compile; nothing calls it.
package emojiload;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import emoji.EmojiMetadataRepo;

public abstract class EmojiCompatLoader {
    public final Object lock = new Object();
    public Callback callback;
    public Context context;

    public abstract FontsContractCompat.FontInfo fetchFonts();

    public abstract void cleanUp();

    public interface Callback {
        void onLoaded(EmojiMetadataRepo repo);

        void onFailed(Throwable error);
    }
}
