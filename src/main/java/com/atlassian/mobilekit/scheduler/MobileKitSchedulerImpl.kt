/*
 * Schedules one-off and periodic jobs through WorkManager, using the caller's identifier both as
 * the unique work name and as input data on each request. The callback for each job is held in an
 * in-memory map under the same identifier, and invokeCallback looks it up by that identifier.
 * Because the map lives only in this process, a job that runs after the process restarts finds no
 * callback and only logs a warning. One shared instance is created lazily by getInstance.
 */
package com.atlassian.mobilekit.scheduler

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

internal class MobileKitSchedulerImpl private constructor(private val context: Context) : MobileKitScheduler {

    override fun scheduleRecurrent(
            identifier: String,
            repeatIntervalMillis: Long,
            initialDelayMillis: Long?,
            constraints: JobConstraints?,
            existingJobPolicy: ExistingJobPolicy,
            callback: () -> Unit
    ) {
        val builder = PeriodicWorkRequest.Builder(WorkerImpl::class.java, repeatIntervalMillis, TimeUnit.MILLISECONDS)
        // A null delay becomes 0, so the job may start as soon as its constraints are met.
        builder.setInitialDelay(initialDelayMillis ?: 0, TimeUnit.MILLISECONDS)
        builder.setConstraints(constraints.toWorkManagerConstrains())
        builder.setInputData(Data.Builder().putIdentifier(identifier).build())
        val worker = builder.build()
        // The callback is stored before enqueueing, so a job that starts at once can already find
        // it.
        callbacks[identifier] = callback
        context.workManager().enqueueUniquePeriodicWork(
                identifier,
                existingJobPolicy.toWorkManagerPeriodicPolicy(),
                worker)
    }

    override fun schedule(
            identifier: String,
            initialDelayMillis: Long?,
            constraints: JobConstraints?,
            existingJobPolicy: ExistingJobPolicy,
            callback: () -> Unit
    ) {
        val builder = OneTimeWorkRequest.Builder(WorkerImpl::class.java)
        builder.setInitialDelay(initialDelayMillis ?: 0, TimeUnit.MILLISECONDS)
        val workRequest = builder.setInputData(Data.Builder().putIdentifier(identifier).build())
                .setConstraints(constraints.toWorkManagerConstrains())
                .build()
        // Stored before enqueueing for the same reason as in scheduleRecurrent; a second call with
        // the same identifier replaces the stored callback, even under KEEP.
        callbacks[identifier] = callback
        context.workManager()
                .enqueueUniqueWork(
                        identifier,
                        existingJobPolicy.toWorkManagerPolicy(),
                        workRequest)
    }

    override fun cancel(identifier: String) {
        // The callback is removed first, so a run that races with cancellation logs "not found"
        // instead of invoking it.
        callbacks.remove(identifier)
        context.workManager().cancelUniqueWork(identifier)
    }

    private fun Context.workManager() = WorkManager.getInstance(this)

    /**
     * A null JobConstraints maps to Constraints.NONE, meaning no conditions at all.
     */
    private fun JobConstraints?.toWorkManagerConstrains() =
        if (this != null) {
            Constraints.Builder().apply {
                setRequiresDeviceIdle(requiresDeviceIdle)
                setRequiresCharging(requiresCharging)
                // This when covers every NetworkType value, so adding a new value will not compile
                // until a branch is added here.
                setRequiredNetworkType(when (networkType) {
                    NetworkType.NOT_REQUIRED -> androidx.work.NetworkType.NOT_REQUIRED
                    NetworkType.CONNECTED -> androidx.work.NetworkType.CONNECTED
                    NetworkType.UNMETERED -> androidx.work.NetworkType.UNMETERED
                    NetworkType.NOT_ROAMING -> androidx.work.NetworkType.NOT_ROAMING
                    NetworkType.METERED -> androidx.work.NetworkType.METERED
                })
            }.build()
        } else {
            Constraints.NONE
        }

    private fun ExistingJobPolicy.toWorkManagerPolicy() =
            when (this) {
                ExistingJobPolicy.REPLACE -> ExistingWorkPolicy.REPLACE
                ExistingJobPolicy.KEEP -> ExistingWorkPolicy.KEEP
            }

    private fun ExistingJobPolicy.toWorkManagerPeriodicPolicy() =
            when (this) {
                // For periodic work, REPLACE maps to UPDATE rather than to a cancel-and-re-enqueue
                // policy.
                ExistingJobPolicy.REPLACE -> ExistingPeriodicWorkPolicy.UPDATE
                ExistingJobPolicy.KEEP -> ExistingPeriodicWorkPolicy.KEEP
            }

    /**
     * The callback stays in the map after it runs, so periodic jobs can fire it again; a one-time
     * callback stays there until it is replaced or cancelled.
     */
    internal fun invokeCallback(identifier: String) {
        val callback = callbacks[identifier]
        if (callback != null) {
            callback()
            Sawyer.safe.d(TAG, "Callback with job identifier [$identifier] invoked.")
        } else {
            Sawyer.safe.w(TAG, "Callback with job identifier [$identifier] is not found.")
        }
    }

    /**
     * Synchronized because scheduling, cancellation and job execution may reach this map from
     * different threads.
     */
    private val callbacks = Collections.synchronizedMap(HashMap<String, () -> Unit>())

    companion object {

        @Volatile
        private var sharedInstance: MobileKitScheduler? = null

        // Double-checked locking; only the first caller's context is kept, and the context of
        // every later call is ignored.
        fun getInstance(context: Context): MobileKitScheduler {
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: MobileKitSchedulerImpl(context).also {
                    sharedInstance = it
                }
            }
        }
    }
}

/**
 * Create a new instance of the default [MobileKitScheduler] implementation
 */
fun MobileKitScheduler(context: Context): MobileKitScheduler = MobileKitSchedulerImpl.getInstance(context)

/**
 * Writes under the same key that getIdentifier reads, so both must keep using IDENTIFIER.
 */
internal fun Data.Builder.putIdentifier(identifier: String) =
    putString(IDENTIFIER, identifier)

internal fun Data.getIdentifier(): String? =
    getString(IDENTIFIER)

private const val IDENTIFIER = "mobilekit-job-identifier"

private const val TAG = "MobileKitScheduler"
