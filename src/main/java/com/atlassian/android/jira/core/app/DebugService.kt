/*
 * Contract that Debug discovers through ServiceLoader and hands the application to.
 */
package com.atlassian.android.jira.core.app

import android.app.Application

interface DebugService {
    fun initialize(application: Application)
}
