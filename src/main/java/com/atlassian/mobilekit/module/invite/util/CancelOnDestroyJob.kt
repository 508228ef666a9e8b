/*
 * Wraps a job so it is cancelled once the observed lifecycle is destroyed; every other Job call
 * goes straight to the wrapped job.
 */
package com.atlassian.mobilekit.module.invite.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

internal class CancelOnDestroyJob(
    private val lifecycle: Lifecycle,
    outerJob: Job
) : Job by outerJob, LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        cancel()
        // Unregistering keeps the lifecycle from holding this job after destruction.
        lifecycle.removeObserver(this)
    }
}
