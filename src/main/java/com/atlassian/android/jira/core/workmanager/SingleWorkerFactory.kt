package com.atlassian.android.jira.core.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * An object that creates a single instance of [ListenableWorker].
 *
 * @see [DispatchingWorkerFactory]
 */
interface SingleWorkerFactory {
    /**
     * Must return a new worker for each call; the dispatching factory calls it once per worker
     * creation.
     */
    fun create(
        context: Context,
        params: WorkerParameters
    ): ListenableWorker
}
