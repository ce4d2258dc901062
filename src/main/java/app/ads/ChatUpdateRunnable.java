/*
 * One Runnable type whose action number chooses among four unrelated jobs, with target, first,
 * second and third holding that job's inputs. Actions 0 and 1 append a ChatMessage (text, sender,
 * image path) to the chat or history-chat screen, refresh its adapter and scroll. Action 2 writes
 * a session's user id, custom keys and rollout list to per-session files through MetadataStore.
 * Any other action hands a recorded event to a named transport backend and reports the outcome to
 * a callback. Each branch casts the fields, so the constructor must be given objects of the
 * matching types.
 */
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
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

import keystore.MetadataStore;

import kotlin.jvm.internal.Intrinsics;

import logging.CloseUtils;

import sync.CriticalSectionGuard;

import transport.EventWork;
import transport.RecordedEvent;
import transport.ScheduleCallback;
import transport.TransportBackend;
import transport.TransportContext;
import transport.WorkScheduler;

import userdata.UserMetadata;

public final class ChatUpdateRunnable implements Runnable {
    public final int action;
    /**
     * target is the activity, user metadata or scheduler the action works on. For actions 0 and 1,
     * first, second and third are the message text, sender tag and image path. For action 2 they
     * are the session id, key map and rollout list. For any other action they are the transport
     * context, callback and event.
     */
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
                // ChatScreenClickListener passes "me" as the sender, and either "" or the image
                // uri string as the path.
                activity.messages.add(new ChatMessage(message, (String) this.second, (String) this.third));
                RecyclerView.Adapter adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                // notifyDataSetChanged rebinds every row, not just the new one.
                adapter.notifyDataSetChanged();
                RecyclerView recyclerView = activity.rvChat;
                if (recyclerView != null) {
                    MessageAdapter chatAdapter = activity.adapter;
                    Intrinsics.checkNotNull(chatAdapter);
                    recyclerView.smoothScrollToPosition(chatAdapter.messages.size());
                    return;
                }
                // A missing RecyclerView throws the uninitialized-property error instead of
                // skipping the scroll, after the message has already been added to the list.
                Intrinsics.throwUninitializedPropertyAccessException("rvChat");
                throw null;
            }
            case 1: {
                HistoryChatActivity activity = (HistoryChatActivity) this.target;
                int defaultIndex = HistoryChatActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String message = (String) this.first;
                Intrinsics.checkNotNullParameter(message, "$message");
                // Same steps as action 0, against the history chat screen's list, adapter and
                // RecyclerView.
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
                UserMetadata metadata = (UserMetadata) this.target;
                // When the reference holds null, no user-data file is written and any existing one
                // is left as it is.
                String userId = (String) ((AtomicMarkableReference) metadata.userId).getReference();
                String sessionId = (String) this.first;
                MetadataStore store = (MetadataStore) metadata.store;
                if (userId != null) {
                    // The reference is read a second time here rather than reusing userId from the
                    // check above.
                    String currentUserId = (String) ((AtomicMarkableReference) metadata.userId).getReference();
                    File metadataFile = store.files.sessionFile(sessionId, "user-data");
                    BufferedWriter metadataWriter = null;
                    try {
                        JSONObject userData = new JSONObject();
                        // The file holds a single JSON object, e.g. {"userId":"u1"}.
                        // FileOutputStream opens it truncated, so the old content is replaced, not
                        // appended to.
                        userData.put("userId", currentUserId);
                        String json = userData.toString();
                        metadataWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(metadataFile), StandardCharsets.UTF_8));
                        metadataWriter.write(json);
                        metadataWriter.flush();
                    } catch (Exception e) {
                        // Write and serialisation errors are only logged; the key and rollout
                        // steps below still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        CloseUtils.closeOrLog(metadataWriter, "Failed to close user metadata file.");
                    }
                }
                Map keys = (Map) this.second;
                // An empty key map skips writeKeys entirely.
                if (!keys.isEmpty()) {
                    store.writeKeys(sessionId, keys, false);
                }
                List rollouts = (List) this.third;
                // An empty rollout list leaves any existing rollouts-state file untouched.
                if (!rollouts.isEmpty()) {
                    File rolloutsFile = store.files.sessionFile(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        MetadataStore.deleteIfExists(rolloutsFile);
                        return;
                    }
                    BufferedWriter rolloutsWriter = null;
                    try {
                        String serializedRollouts = MetadataStore.rolloutsToJson(rollouts);
                        rolloutsWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), StandardCharsets.UTF_8));
                        rolloutsWriter.write(serializedRollouts);
                        rolloutsWriter.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                        // A failed write deletes the file, so no partly written state is left
                        // behind for a later read.
                        MetadataStore.deleteIfExists(rolloutsFile);
                    } finally {
                        CloseUtils.closeOrLog(rolloutsWriter, "Failed to close rollouts state file.");
                    }
                    return;
                }
                return;
            }
            default: {
                TransportContext transportContext = (TransportContext) this.first;
                ScheduleCallback callback = (ScheduleCallback) this.second;
                RecordedEvent event = (RecordedEvent) this.third;
                WorkScheduler scheduler = (WorkScheduler) this.target;
                // getClass() runs before the try, so a null scheduler throws NullPointerException
                // out of run instead of reaching the callback.
                scheduler.getClass();
                Logger logger = WorkScheduler.logger;
                try {
                    // Backends are looked up by the context's name. An unknown name is logged and
                    // reported to the callback as an IllegalArgumentException, without throwing.
                    TransportBackend backend = scheduler.backends.get(transportContext.backendName);
                    if (backend == null) {
                        String warning = "Transport backend '" + transportContext.backendName + "' is not registered";
                        logger.warning(warning);
                        callback.onSchedule(new IllegalArgumentException(warning));
                    } else {
                        // The backend may decorate the event first. The work item then runs inside
                        // the guard's critical section, and the callback receives null only after
                        // that section returns.
                        RecordedEvent decoratedEvent = backend.decorate(event);
                        Object guard = scheduler.guard;
                        EventWork task = new EventWork(scheduler, transportContext, decoratedEvent, 1);
                        ((CriticalSectionGuard) guard).runCriticalSection(task);
                        callback.onSchedule(null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Failures from the lookup, decoration or critical section are logged and
                    // passed to the callback instead of propagating.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                    return;
                }
            }
        }
    }
}
