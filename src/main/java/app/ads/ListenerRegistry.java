package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.IAPActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.MainActivity;

/**
 * enabled starts false when built from a FragmentManager, with kind 2. It starts true when built from an
 * activity, with kind passed in. CopyOnWriteArrayList allows iterating over listeners while others
 * are added.
 */
public final class ListenerRegistry extends androidx.activity.OnBackPressedCallback {
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public Object value;
    public int kind;

    public ListenerRegistry(boolean value) {
        super(value);
        this.enabled = value;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerRegistry(androidx.fragment.app.FragmentManager listener) {
        this(false);
        this.kind = 2;
        this.value = listener;
    }

    public ListenerRegistry(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this(true);
        this.kind = kind;
        this.value = owner;
    }

    /**
     * Kind 1 (MainActivity) asks to exit through the exit dialog. Kind 0 (IAPActivity) leaves
     * the way the close button does, to MainActivity, because the screen is often the first
     * one after the splash. Kind 2 is never enabled.
     */
    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                new IAPClickListener((IAPActivity) this.value, 0).onClick(null);
                return;
            case 1:
                ((MainActivity) this.value).getExitDialog().show();
                return;
            default:
                return;
        }
    }
}
