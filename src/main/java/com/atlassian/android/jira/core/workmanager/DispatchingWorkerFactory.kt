package com.atlassian.android.jira.core.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import javax.inject.Provider

private const val LOG_TAG = "DispatchingWorkerFactory"

/**
 * An object that creates [ListenableWorker]s.
 *
 * Dispatches to the [SingleWorkerFactory] registered for the requested worker class.
 */
class DispatchingWorkerFactory @Inject constructor(
    private val factoryProviders: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<SingleWorkerFactory>>
) : WorkerFactory() {

    /**
     * Returns null when the class cannot be loaded or no registered factory matches it.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Loaded by name because WorkManager passes only the worker class name.
        val className = classFor(workerClassName)
        // The first matching entry wins, so if several registered classes extend the requested
        // class, the result follows map iteration order. A new factory is taken from its provider
        // on every call.
        val providerEntry = factoryProviders.entries.firstOrNull {
            // Find by subclass comparison: the registered class may be a subclass of the requested one
            (className?.isAssignableFrom(it.key) == true)
        }
        return providerEntry?.value?.get()?.create(appContext, workerParameters)
    }

    /**
     * A missing class is reported and yields null instead of throwing out of createWorker.
     */
    private fun classFor(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        Sawyer.safe.wtf(LOG_TAG, WorkerClassLoadError(e), "failed to load worker class")
        null
    }
}
