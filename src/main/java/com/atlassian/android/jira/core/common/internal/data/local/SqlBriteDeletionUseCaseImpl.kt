/*
 * Schedules a one-time background job for SqlBriteFilesRemovalWorker through the injected
 * WorkManager, using the worker's idle-device constraints.
 */
package com.atlassian.android.jira.core.common.internal.data.local

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import javax.inject.Inject

internal class SqlBriteDeletionUseCaseImpl @Inject constructor(private val workManager: WorkManager) : SqlBriteDeletionUseCase {
    override fun execute() {
        val cleanupTask = OneTimeWorkRequest.Builder(SqlBriteFilesRemovalWorker::class.java)
                .setConstraints(SqlBriteFilesRemovalWorker.CONSTRAINTS)
                .build()
        // Each call enqueues a new, separate request, so repeated calls queue repeated runs.
        workManager.enqueue(cleanupTask)
    }
}
