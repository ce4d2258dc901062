package app.ads;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.MessageAdapter;
import app.model.ChatMessage;

import com.calsavan.ai.chat.gpt.ask.chatbot.activity.ChatActivity;
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.HistoryChatActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose four stored values mean different things per action. Action 0 appends to the chat
 * screen, 1 appends to the history chat, 2 writes session user data, keys and rollouts to files,
 * and any other value schedules a transport event.
 */
public final class ChatUpdateRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChatUpdateRunnable(Object target, Object first, Object second, Object third, int action) {
        this.action = action;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                ChatActivity activity = (ChatActivity) this.target;
                int defaultIndex = ChatActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String message = (String) this.first;
                Intrinsics.checkNotNullParameter(message, "$message");
                // The stored values are, in order, message text, sender and image string. The
                // adapter is notified only after the item is added.
                activity.messages.add(new ChatMessage(message, (String) this.second, (String) this.third));
                RecyclerView.Adapter adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                RecyclerView recyclerView = activity.rvChat;
                if (recyclerView != null) {
                    MessageAdapter chatAdapter = activity.adapter;
                    Intrinsics.checkNotNull(chatAdapter);
                    recyclerView.smoothScrollToPosition(chatAdapter.messages.size());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                throw null;
            }
            case 1: {
                HistoryChatActivity activity = (HistoryChatActivity) this.target;
                int defaultIndex = HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String message = (String) this.first;
                Intrinsics.checkNotNullParameter(message, "$message");
                activity.messages.add(new ChatMessage(message, (String) this.second, (String) this.third));
                RecyclerView.Adapter adapter = activity.chatAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.notifyDataSetChanged();
                RecyclerView recyclerView = activity.chatList;
                if (recyclerView != null) {
                    MessageAdapter chatAdapter = activity.chatAdapter;
                    Intrinsics.checkNotNull(chatAdapter);
                    recyclerView.smoothScrollToPosition(chatAdapter.messages.size());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                throw null;
            }
            case 2: {
                Z3.c_2 metadata = (Z3.c_2) this.target;
                String userId = (String) ((AtomicMarkableReference) metadata.g).getReference();
                String sessionId = (String) this.first;
                V3.g_2 store = (V3.g_2) metadata.b;
                // The user-data file is written only when a user id is set. A null id leaves any
                // existing file untouched.
                if (userId != null) {
                    String currentUserId = (String) ((AtomicMarkableReference) metadata.g).getReference();
                    File metadataFile = store.a.b(sessionId, "user-data");
                    BufferedWriter metadataWriter = null;
                    try {
                        JSONObject userData = new V3.f_2();
                        userData.put("userId", currentUserId);
                        String json = userData.toString();
                        // A failure while serializing, opening or writing is logged and not
                        // thrown. The finally block passes the writer, null if opening failed,
                        // along with the close-failure message.
                        metadataWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(metadataFile), V3.g_2.b));
                        metadataWriter.write(json);
                        metadataWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        T3.h_2.b(metadataWriter, "Failed to close user metadata file.");
                    }
                }
                Map keys = (Map) this.second;
                // An empty key map writes nothing for this session.
                if (!keys.isEmpty()) {
                    store.g(sessionId, keys, false);
                }
                List rollouts = (List) this.third;
                // The rollouts-state file is only touched when the list has entries.
                if (!rollouts.isEmpty()) {
                    File rolloutsFile = store.a.b(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        V3.g_2.f(rolloutsFile);
                        return;
                    }
                    BufferedWriter rolloutsWriter = null;
                    try {
                        String serializedRollouts = V3.g_2.e(rollouts);
                        rolloutsWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), V3.g_2.b));
                        rolloutsWriter.write(serializedRollouts);
                        rolloutsWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                        // On failure the error is logged and the file is passed on for handling,
                        // so a partial write is not left as is.
                        V3.g_2.f(rolloutsFile);
                    } finally {
                        T3.h_2.b(rolloutsWriter, "Failed to close rollouts state file.");
                    }
                    return;
                }
                return;
            }
            default: {
                Y1.j transportContext = (Y1.j) this.first;
                V1.f_2 callback = (V1.f_2) this.second;
                Y1.i event = (Y1.i) this.third;
                d2.a_2 scheduler = (d2.a_2) this.target;
                scheduler.getClass();
                Logger logger = d2.a_2.f;
                try {
                    // The backend is looked up by the context's name. An unregistered name sends
                    // an IllegalArgumentException to the callback instead of throwing.
                    Z1.g_2 backend = scheduler.c.a(transportContext.a);
                    if (backend == null) {
                        String warning = "Transport backend '" + transportContext.a + "' is not registered";
                        logger.warning(warning);
                        callback.b(new IllegalArgumentException(warning));
                    } else {
                        // The event is decorated by the backend before the task is queued through
                        // the guard. The callback then gets null to signal success.
                        Y1.i decoratedEvent = ((W1.d_2) backend).a(event);
                        g2.c_2 guard = scheduler.e;
                        U3.a_2 task = new U3.a_2(scheduler, transportContext, decoratedEvent, 1);
                        ((f2.i) guard).o(task);
                        callback.b(null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.b(e);
                    return;
                }
            }
        }
    }
}
