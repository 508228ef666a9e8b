/*
 * Finds every DebugService implementation registered for ServiceLoader and passes the application
 * to each one when initialize is called.
 */
package com.atlassian.android.jira.core.app

import android.app.Application
import java.util.ServiceLoader

object Debug {
    private val serviceLoader = ServiceLoader.load(DebugService::class.java)

    @JvmStatic
    fun initialize(application: Application) {
        for (service in serviceLoader) {
            service.initialize(application)
        }
    }
}
