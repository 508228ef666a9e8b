/*
 * Sets up WorkManager during AndroidX Startup, handing it the worker factory taken from the app's
 * unauthenticated component so workers can be built with their dependencies.
 */
package com.atlassian.android.jira.core.app

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * Initializes [WorkManager] with the worker factory of the unauthenticated component.
 */
class WorkManagerStartupInitializer : Initializer<WorkManager> {

    override fun create(context: Context): WorkManager {
        val component = JiraApp.from(context).unauthenticatedComponent
        val config = Configuration.Builder()
            .setWorkerFactory(component.workerFactory())
            .setMinimumLoggingLevel(Log.ERROR) // Log errors and above.
            .build()

        // WorkManager.initialize may only succeed once per process, so this must stay the single
        // initialization path.
        WorkManager.initialize(context, config)
        return WorkManager.getInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declares no other initializers to run first.
        return emptyList()
    }
}
