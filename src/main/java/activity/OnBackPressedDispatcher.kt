/*
 * Routes back presses and back gestures to the newest enabled OnBackPressedCallback, and runs
 * fallbackAction when no callback is enabled. On API 33 and later, init builds a platform
 * OnBackInvokedCallback. updateEnabledCallbacks registers that callback with invokedDispatcher
 * when the enabled set becomes non-empty and unregisters it when the set empties. On API 34,
 * gesture start picks and stores currentCallback, so progress, invocation and cancellation all
 * reach that same callback.
 */
package activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import compat.Api33Impl

class OnBackPressedDispatcher(
  val fallbackAction: Runnable
) {
    /**
     * Lookups scan from the end with lastOrNull, so the last enabled entry wins.
     */
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()

    /**
     * Holds the result of the last updateEnabledCallbacks run, so a change can be told from a
     * repeat.
     */
    var hasEnabledCallbacks = false
    /**
     * Set only at gesture start on API 34, and cleared by onBackPressed and cancelBackProgress so
     * the next gesture chooses again.
     */
    var currentCallback: OnBackPressedCallback? = null

    var invokedDispatcher: OnBackInvokedDispatcher? = null
    var onBackInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Prevents registering or unregistering the platform callback twice in a row.
     */
    var registered = false

    init {
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
                BackInvokedCallbackV34(
                    backStartedCallback = { backEvent ->
                        currentCallback = onBackPressedCallbacks.lastOrNull { it.isEnabled }
                        currentCallback?.handleOnBackStarted(backEvent)
                    },
                    backProgressedCallback = { backEvent ->
                        currentCallback?.handleOnBackProgressed(backEvent)
                    },
                    backInvokedCallback = {
                        onBackPressed()
                    },
                    backCancelledCallback = {
                        cancelBackProgress()
                    }
                )
            } else {
                // API 33 reports only the final invocation, so no gesture callback is chosen ahead
                // of time.
                val backInvokedCallback: () -> Unit = { onBackPressed() }
                OnBackInvokedCallback { backInvokedCallback() }
            }
        }
    }

    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: OnBackPressedCallback
    ) {
        val lifecycle = owner.lifecycle
        // A destroyed lifecycle emits no further events, so the callback is not attached.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        onBackPressedCallback.addCancellable(
            OnBackPressedCancellable(
                this,
                lifecycle = lifecycle,
                onBackPressedCallback = onBackPressedCallback
            )
        )

        // Recomputes once now, then hooks the callback so later enable toggles also recompute.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    fun cancelBackProgress() {
        // Without a recorded gesture start, for example below API 34, the newest enabled callback
        // is cancelled instead.
        val callback = currentCallback ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }
        currentCallback = null
        callback?.handleOnBackCancelled()
    }

    fun onBackPressed() {
        // With A enabled and a later B disabled, lastOrNull returns A; with none enabled, callback
        // is null and fallbackAction runs.
        val callback = currentCallback ?: onBackPressedCallbacks.lastOrNull { it.isEnabled }
        currentCallback = null
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        fallbackAction.run()
    }

    @RequiresApi(33)
    fun updateBackInvokedCallback(shouldBeRegistered: Boolean) {
        val dispatcher = invokedDispatcher
        val invokedCallback = onBackInvokedCallback
        // Until invokedDispatcher is set, calls return here and registration stays unchanged.
        if (dispatcher == null || invokedCallback == null) {
            return
        }
        if (shouldBeRegistered && !registered) {
            Api33Impl.registerOnBackInvokedCallback(dispatcher, invokedCallback)
            registered = true
        } else if (!shouldBeRegistered && registered) {
            Api33Impl.unregisterOnBackInvokedCallback(dispatcher, invokedCallback)
            registered = false
        }
    }

    fun updateEnabledCallbacks() {
        val previousEnabledState = hasEnabledCallbacks
        // filterNot on disabled entries keeps the enabled ones, so this is true when at least one
        // callback is enabled.
        hasEnabledCallbacks = onBackPressedCallbacks.filterNot { !it.isEnabled }
            .isNotEmpty()
        // Only transitions reach the platform: enabling a second callback while one is already
        // enabled leaves registration as it is.
        if (previousEnabledState != hasEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallback(hasEnabledCallbacks)
        }
    }
}
