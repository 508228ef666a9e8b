/*
 * Reports app foreground and background changes to registered AppLifeCycle listeners by observing
 * an androidx Lifecycle. The foreground flag reads the lifecycle's current state, and register
 * wraps each listener in an observer that forwards onStart and onStop to it.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

internal class BackgroundHelperImpl(private val lifecycle: Lifecycle) : BackgroundHelper {

    /**
     * Uses the process-wide lifecycle, which follows the app as a whole rather than a single
     * activity.
     */
    public constructor() : this(ProcessLifecycleOwner.get().lifecycle)

    override val isAppForeGround: Boolean
        get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun register(lifeCycle: AppLifeCycle) {
        // Lifecycle observers must be added on the main thread, so registration is posted there
        // and the observer is attached only after register has returned.
        Handler(Looper.getMainLooper()).post {
            // Held weakly so the lifecycle's observer list does not keep the listener alive.
            val reference = WeakReference(lifeCycle)

            // The observer removes itself once the registered AppLifeCycle has been collected
            lifecycle.addObserver(object : DefaultLifecycleObserver {

                override fun onStart(owner: LifecycleOwner) {
                    val appLifeCycle = reference.get()
                    if (appLifeCycle != null) {
                        appLifeCycle.onEnterForeground()
                    } else {
                        lifecycle.removeObserver(this)
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    val appLifeCycle = reference.get()
                    if (appLifeCycle != null) {
                        appLifeCycle.onEnterBackground()
                    } else {
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

}
