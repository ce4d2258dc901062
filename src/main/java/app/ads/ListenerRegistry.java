package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * enabled starts false when built from a k0.C_2, with kind 2. It starts true when built from an
 * h.g_2, with kind passed in. CopyOnWriteArrayList allows iterating over listeners while others
 * are added.
 */
public final class ListenerRegistry {
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public Object value;
    public int kind;
    public b5.g_2 handler;

    public ListenerRegistry(boolean value) {
        this.enabled = value;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerRegistry(k0.C_2 listener) {
        this(false);
        this.kind = 2;
        this.value = listener;
    }

    public ListenerRegistry(h.g_2 owner, int kind) {
        this(true);
        this.kind = kind;
        this.value = owner;
    }
}
