/*
 * Delays and then runs a Task on the given dispatcher. Each schedule call cancels the job of the
 * previous call, creates a fresh Job, and launches a coroutine under it that waits for the delay
 * (delayInMillis by default) before running the task.
 */
package com.atlassian.mobilekit.deviceintegrity.utils

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal class TaskHandler(
    private val dispatcher: CoroutineContext,
    private val delayInMillis: Long,
    private val tag: String
) {

    private var taskJob: Job? = null

    fun schedule(task: Task, delay: Long = delayInMillis) {
        Sawyer.safe.d(tag, "scheduleTask")
        taskJob?.cancel()
        taskJob = Job()
        // Runs the task after the given delay; a later schedule cancels a pending one
        getScope(taskJob!!).async {
            kotlinx.coroutines.delay(delay)
            task.runTask()
        }
    }

    /**
     * Binding the coroutine to forJob means that cancelling taskJob also cancels the coroutine.
     */
    private fun getScope(forJob: Job) = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = dispatcher + forJob
    }
}
