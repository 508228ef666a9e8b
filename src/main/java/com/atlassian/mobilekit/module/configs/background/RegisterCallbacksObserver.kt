/*
 * Relays process start and stop events to every callback registered in an AppLifecycleImpl,
 * calling onEnterForeground on start and onEnterBackground on stop. The lifecycle instance is
 * reached only through a weak reference, so this observer doesn't keep it alive.
 */
package com.atlassian.mobilekit.module.configs.background

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

class RegisterCallbacksObserver(
    private val weakReference: WeakReference<AppLifecycleImpl>,
    appLifecycle: AppLifecycleImpl
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val appLifecycle = weakReference.get()
        // The reference is read once per event, and a cleared reference means there are no
        // callbacks left to notify.
        if (appLifecycle != null) {
            val registeredCallbacks = appLifecycle.registeredCallbacks
            for (appLifecycleCallbacks in registeredCallbacks) {
                appLifecycleCallbacks.onEnterForeground()
            }
        } else {
            // Unregisters from the process-wide owner so later events stop arriving here.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val appLifecycle = weakReference.get()
        if (appLifecycle != null) {
            val registeredCallbacks = appLifecycle.registeredCallbacks
            for (appLifecycleCallbacks in registeredCallbacks) {
                appLifecycleCallbacks.onEnterBackground()
            }
        } else {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }
}
