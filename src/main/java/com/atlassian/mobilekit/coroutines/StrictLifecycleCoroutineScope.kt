package com.atlassian.mobilekit.coroutines

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Our equivalent of [androidx.lifecycle.lifecycleScope]. This version is bound to the lifecycle of who-
 * ever creates the scope: a new job is started on resume and cancelled on pause, running on [Dispatchers.Main]
 */
class StrictLifecycleCoroutineScope(private val lifecycleOwner: LifecycleOwner) : CoroutineScope,
    DefaultLifecycleObserver {

    /**
     * Null until the first resume. After a pause it stays cancelled, so coroutines launched before
     * the next resume are cancelled at once.
     */
    private var job: Job? = null

    override val coroutineContext: CoroutineContext
        get() = job?.plus(Dispatchers.Main) ?: Dispatchers.Main

    init {
        val lifeCycle = lifecycleOwner.lifecycle
        // Adding a lifecycle observer must happen on the main thread, so registration is posted to
        // Main rather than done directly.
        launch(Dispatchers.Main) {
            lifeCycle.addObserver(this@StrictLifecycleCoroutineScope)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // SupervisorJob, so one failing child does not cancel its siblings.
        job = SupervisorJob()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Cancels the current job and all its children.
        coroutineContext.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
