/*
 * Acts as one Runnable type that can be posted in place of many small lambdas: the constructor
 * fixes a target object and an integer kind, and run() dispatches on that kind to a branch that
 * casts the target and works on it. The branches are independent of each other; where another
 * thread may touch the target's data, a branch takes the target's own monitor or lock before
 * reading it. Kind 13 is the only branch that delegates to a private helper, which builds emoji
 * metadata and reports the outcome to the loader's callback, cleaning up on both the success and
 * failure paths.
 */
package app.tasks

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.ads.RemoteConfigCallback
import callbacks.CallbackRunnable
import androidx.core.graphics.TypefaceCompatUtil
import com.google.android.gms.internal.ads.ez
import com.calsavan.ai.chat.gpt.ask.chatbot.activity.LabelActivity
import com.calsavan.ai.chat.gpt.ask.chatbot.utils.CaseHelper
import androidx.core.content.ContextCompat
import emoji.EmojiMetadataRepo
import emojiload.EmojiCompatLoader
import fullydrawn.DrawnExecutor
import fullydrawn.DrawnReporter
import helpers.EmojiUtils
import keystore.RequestParams
import keystore.RequestSender
import logging.LottieLog
import lottie.LottieListener
import lottie.LottieTaskHolder
import navigation.NavigationHelper
import navigation.NavigationItem
import com.android.volley.toolbox.Volley
import recreate.ActivityRecreator
import recreate.LifecycleCallbacks
import com.android.volley.toolbox.JsonObjectRequest
import session.RequestTarget
import sync.CriticalSectionGuard
import transport.WorkScheduler
import androidx.core.graphics.TypefaceCompat
import userdata.MarkableHolder
import widgets.CriticalSectionAction
import widgets.DropdownPresenter
import widgets.ToggleHelper
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Runs one of several deferred actions on its target, chosen by kind.
class TaskRunner(val target: Any, val kind: Int) : Runnable {

    /**
     * Picks one action by kind and casts target to the type that action needs. A target of the
     * wrong type throws ClassCastException. Any kind above 15 takes the else branch, which expects
     * an ez.
     * Kinds 0, 3, 7, 10 and 14 read private Material and androidx state; they were removed and now take
     * the else branch too.
     */
    override fun run() {
        // The kind is fixed at construction, so an instance takes the same branch every time it
        // runs.
        when (kind) {
            1 -> {
                // The cast smart-casts target, so the next line can call ToggleHelper members on
                // it directly; a target of the wrong type throws here before any side effect.
                target as ToggleHelper
                target.animateIcon(true)
            }
            2 -> {
                val dd = target as DropdownPresenter
                // The end icon's checked state and the popupDirty flag both come from whether the
                // popup is showing right now, so a closed popup clears both and an open one sets
                // both.
                val popupShowing = dd.autoCompleteView.isPopupShowing
                dd.setEndIconChecked(popupShowing)
                dd.popupDirty = popupShowing
            }

            4 -> {
                // An activity that is already finishing is left alone.
                var activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 28 and later recreate directly, while older versions try the reflective
                    // path first.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On O and O_MR1 the reflective path needs the method in
                        // ActivityRecreator.f. On the other older versions it needs only
                        // ActivityRecreator.e or ActivityRecreator.d to be non-null.
                        val noLifecycleListeners =
                            sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1

                        val lifecycleRecreator = ActivityRecreator.f

                        if ((!noLifecycleListeners || lifecycleRecreator != null)
                            && (ActivityRecreator.e != null || ActivityRecreator.d != null)
                        ) {
                            try {
                                // Both values are looked up by activity. b is read only when c
                                // gives a non-null value, and a null from either one drops through
                                // to the plain recreate below.
                                val hostCallbacks = ActivityRecreator.c[activity]
                                val localDelegate =
                                    if (hostCallbacks != null) ActivityRecreator.b[activity] else null

                                if (localDelegate != null) {
                                    val application = activity.application
                                    val lifecycleCallbacks = LifecycleCallbacks(activity)
                                    // The callbacks are registered before the recreate call, and
                                    // the finally block always posts a kind 3 CallbackRunnable for
                                    // them, whether the invoke succeeds or throws.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                    val mainHandler = ActivityRecreator.g

                                    mainHandler.post(CallbackRunnable(lifecycleCallbacks, 2, hostCallbacks))
                                    try {
                                        // On O and O_MR1 the reflective method is invoked with the
                                        // delegate and host callbacks plus fixed null, zero and
                                        // false arguments; other versions call recreate() while
                                        // the callbacks are registered.
                                        if (noLifecycleListeners) {
                                            lifecycleRecreator.invoke(
                                                localDelegate,
                                                hostCallbacks,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        mainHandler.post(CallbackRunnable(application, 3, lifecycleCallbacks))
                                    }

                                    // Returning here skips the fallback recreate below, so a
                                    // successful reflective path recreates the activity only once.
                                    return
                                }
                            } catch (e: Throwable) {
                                // any reflection failure falls back to a plain recreate below
                            }
                        }


                        // Reached when a required reflective field is null, a lookup gives null,
                        // or a throwable was caught, so an unfinished activity below API 28 is
                        // still recreated.
                        activity.recreate()
                    }
                }
            }

            5 -> {
                val activity = target as LabelActivity
                // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null
                // active network, or one that is neither connected nor connecting, shows a toast
                // instead of sending a request.
                val connectivityManager = activity.getSystemService("connectivity") as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    // The base URL is built from values returned by CaseHelper's native calls,
                    // combined and decoded through EmojiUtils, and the fixed query parameters are
                    // then appended.
                    val url = EmojiUtils.decode(
                        CaseHelper.vAIFromJNI(),
                        EmojiUtils.combine(CaseHelper.crashFromJNI(), CaseHelper.algSTFromJNI()),
                        CaseHelper.algLGFromJNI()
                    ) + "&apId=26&tId=1"
                    val requestQueue = Volley.newRequestQueue(activity)
                    // Method 0 is Volley's GET, and the null body sends no JSON; the
                    // RemoteConfigCallback built with 0 is the success listener and the one built
                    // with 1 is the error listener.
                    val request = JsonObjectRequest(
                        0,
                        url,
                        null,
                        RemoteConfigCallback(activity, 0),
                        RemoteConfigCallback(activity, 1)
                    )
                    // Caching is turned off, so each run fetches a fresh response.
                    request.setShouldCache(false)
                    // Each run has its own queue, stopped with its threads once the request ends.
                    requestQueue.addRequestFinishedListener<Any> { requestQueue.stop() }
                    requestQueue.add(request)
                } else {
                    Toast.makeText(activity, "Check Your Network Connection", Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                // pendingWrite is cleared first, before the marked params are checked.
                val marker = target as MarkableHolder
                (marker.pendingWrite as AtomicReference<Any?>).set(null)

                var item: Map<String, String>? = null
                synchronized(marker) {
                    val markedParams = marker.markedParams as AtomicMarkableReference<RequestParams>
                    // Only a marked reference yields a snapshot. The mark is cleared after
                    // copying, so a second run with no new mark writes nothing.
                    if (markedParams.isMarked) {
                        val requestParams = markedParams.reference
                        synchronized(requestParams) {
                            // Copying under the params' own lock gives a consistent snapshot that
                            // later changes to keyValues cannot reach, and the unmodifiable
                            // wrapper keeps the writer from changing it.
                            val validParams = HashMap<String, String>(requestParams.keyValues)
                            item = Collections.unmodifiableMap(validParams)
                        }

                        markedParams.set(markedParams.reference, false)
                    }
                }
                // The write happens after both locks are released, so sending the keys does not
                // hold the marker's monitor.
                val snapshot = item
                if (snapshot != null) {
                    val owner = marker.owner as RequestTarget
                    (owner.sender as RequestSender).writeKeys(owner.sessionId as String, snapshot, marker.isInternal)
                }
            }

            8 -> {
                val executor = target as DrawnExecutor
                // The pending runnable is cleared only after it returns, so if it throws, the
                // field stays set and a later run will try it again.
                val pending = executor.pendingRunnable
                if (pending != null) {
                    pending.run()
                    executor.pendingRunnable = null
                }
            }
            9 -> {
                target as DrawnReporter
                DrawnReporter.report(target)
            }


            11 -> {
                val lottieResultByte = target as LottieTaskHolder<Any?>

                // A null result delivers nothing, and no listener is called.
                val result = lottieResultByte.result
                if (result != null) {
                    val value = result.value
                    if (value != null) {
                        synchronized(lottieResultByte) {
                            // Listeners are copied into a new list before the loop, so a listener
                            // that adds or removes listeners during its callback does not disturb
                            // the iteration.
                            val listeners: List<LottieListener<Any?>> =
                                java.util.ArrayList<LottieListener<Any?>>(lottieResultByte.successListeners)
                            for (l in listeners) {
                                l.onResult(value)
                            }
                        }
                    } else {
                        // A null value counts as a failure, and result.exception, which may itself
                        // be null, is passed to the failure listeners.
                        var exception = result.exception
                        synchronized(lottieResultByte) {
                            val failureListeners: List<LottieListener<Throwable>> =
                                java.util.ArrayList<LottieListener<Throwable>>(lottieResultByte.failureListeners)
                            // With no failure listener, the exception is only logged as a warning
                            // and is not thrown.
                            if (failureListeners.isEmpty()) {
                                LottieLog.warning(
                                    "Lottie encountered an error but no failure listener was added:",
                                    exception
                                )
                            } else {
                                for (l in failureListeners) {
                                    l.onResult(exception)
                                }
                            }
                        }
                    }
                }

            }

            12 -> {
                val scheduler = target as WorkScheduler
                val action = CriticalSectionAction(scheduler, 15)
                (scheduler.guard as CriticalSectionGuard).runCriticalSection(action)
            }
            13 -> {
                loadEmojiMetadata()

            }

            15 -> {
                var v = target as View
                val imm: InputMethodManager? =
                    ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
                // The !! throws NullPointerException when no InputMethodManager is available for
                // the view's context. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                imm!!.showSoftInput(v, 1)

            }
            else -> {
                var holder = target as ez
                // A null helper makes this branch do nothing. Otherwise the selection is applied
                // with the item and view held by the ez, and true as the last argument.
                var helper = holder.b as NavigationHelper?
                if (helper != null) {
                    helper.applySelection(
                        holder.c as NavigationItem,
                        holder.d as View?,
                        true
                    )
                }
            }
        }

    }

    /**
     * Fetches the emoji font, builds a metadata repository from its typeface and memory-mapped
     * buffer, and reports to loader.callback: onLoaded with the repository, or onFailed with any
     * throwable raised on the way.
     */
    private fun loadEmojiMetadata() {
        val loader = target as EmojiCompatLoader
        synchronized(loader.lock) {
            // A null callback means there is nothing to report to, so the method returns before
            // fetching and without calling cleanUp.
            if (loader.callback == null) return
        }

        try {
            val fontResult = loader.fetchFonts()
            val resultCode = fontResult.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }

            // Any nonzero result code, 2 included, becomes an exception that the catch below
            // passes to onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val emojiMetadataRepo = try {
                // Each beginSection is paired with an endSection in a finally block, so the nested
                // sections close in reverse order even when building fails.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")

                val typeface = TypefaceCompat.createFromFontInfo(loader.context, null, arrayOf(fontResult), 0)
                val buffer = TypefaceCompatUtil.mmap(loader.context, null, fontResult.uri)
                // A failed memory map or a failed typeface aborts the load through the catch.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataRepo(typeface, buffer)
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock because it may have been cleared while the
            // font was being built, and a cleared callback gets no report.
            synchronized(loader.lock) {
                val initCallback = loader.callback
                if (initCallback != null) {
                    initCallback.onLoaded(emojiMetadataRepo)
                }
            }
            // If onLoaded throws, the catch calls onFailed with that throwable and cleanUp runs a
            // second time.
            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                val initCallback = loader.callback
                if (initCallback != null) {
                    initCallback.onFailed(t)
                }
            }
            loader.cleanUp()
        }
    }

}
