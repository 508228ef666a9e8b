/*
 * Background worker that deletes files whose names start with OBSOLETE_DB_PREFIX from the app's
 * databases directory, which it finds as the parent of a named database path.
 */
package com.atlassian.android.jira.core.common.internal.data.local

import android.content.Context
import androidx.work.Constraints
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

internal class SqlBriteFilesRemovalWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    override fun doWork(): Result {
        // If the directory is missing or can't be listed, the result is null and no file is
        // touched.
        val obsoleteSqlBriteFiles = getFiles()?.filter { it.name.startsWith(OBSOLETE_DB_PREFIX) }
        // The result of delete is ignored, so a file that can't be removed stays without any
        // error.
        obsoleteSqlBriteFiles?.forEach { file -> file.delete() }
        // Success is reported in every case, so WorkManager never retries the job.
        return Result.success()
    }

    private fun getFiles(): Array<File>? {
        // Only the parent directory is used, so the named database need not exist.
        val globalSharedPrefs = applicationContext.getDatabasePath("passwords_db").parentFile
        return globalSharedPrefs?.listFiles()
    }

    companion object {
        // only run while the device is idle to avoid extra IO while it is in use
        val CONSTRAINTS: Constraints = Constraints.Builder().setRequiresDeviceIdle(true).build()

        const val OBSOLETE_DB_PREFIX: String = "JiraDb_Auth_"
    }

}
