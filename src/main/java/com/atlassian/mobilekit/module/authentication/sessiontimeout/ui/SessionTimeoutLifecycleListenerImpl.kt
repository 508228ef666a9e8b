/*
 * Registers itself on the given lifecycle owner and, on each resume, shows the session-timeout
 * screen if the feature is enabled. Registration and the screen check both run as coroutines in
 * the owner's lifecycleScope.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SessionTimeoutLifecycleListenerImpl(
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val sessionTimeoutFeature: SessionTimeoutFeature,
    private val showSessionTimeoutScreenFromLifecycle: ShowSessionTimeoutScreenFromLifecycle,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver, SessionTimeoutLifecycleListener {

    init {
        // addObserver is launched on the main dispatcher because androidx Lifecycle expects
        // observers to be added on the main thread; it runs later, not inside the constructor.
        lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            lifecycleOwner.lifecycle.addObserver(this@SessionTimeoutLifecycleListenerImpl)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // The flag is read on every resume, so a change takes effect at the next resume.
        if (sessionTimeoutFeature.isEnabled) {
            // Launched in lifecycleScope, so the call is cancelled if the owner is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                showSessionTimeoutScreenFromLifecycle()
            }
        }
    }

}
