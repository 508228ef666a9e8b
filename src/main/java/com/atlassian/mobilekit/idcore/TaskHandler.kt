/*
 * Debounces work: each schedule call cancels any pending task and runs the new one after the
 * delay, so when calls arrive faster than the delay only the latest task runs.
 */
package com.atlassian.mobilekit.idcore

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class TaskHandler(
    private val dispatcher: CoroutineContext,
    private val delayInMillis: Long,
    private val tag: String,
) {
    private var taskJob: Job? = null

    fun schedule(task: Task, delayMillis: Long = delayInMillis) {
        Sawyer.safe.d(tag, "scheduleTask")
        taskJob?.cancel()
        // A fresh Job per call lets the next schedule cancel exactly this task while leaving the
        // dispatcher untouched.
        taskJob = Job()
        getScope(taskJob!!).async {
            try {
                delay(delayMillis)
                task.runTask()
            } catch (e: Throwable) {
                Sawyer.safe.e(tag, e, "Error in scheduleTask")
            }
        }
    }

    private fun getScope(job: Job) = object : CoroutineScope {
        // Adding the job to the dispatcher makes the coroutine a child of that job, which is what
        // taskJob.cancel() stops.
        override val coroutineContext = dispatcher + job
    }
}
