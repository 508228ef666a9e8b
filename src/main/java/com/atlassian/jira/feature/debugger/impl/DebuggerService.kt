/*
 * Turns the debugger's recording on when started, then stops itself. onCreate injects the fields
 * before onStartCommand reads them. Only a start while recording is off sets the flag, tracks the
 * start and shows a toast, so repeated starts add no second event or toast.
 */
package com.atlassian.jira.feature.debugger.impl

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.widget.Toast
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.jira.feature.debugger.impl.debuggeranalytics.DebuggerUnauthenticatedAnalyticsTracker
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Starts the debugger: from then on network calls and analytics events are recorded in the
 * debugger's tables. A start while recording is already on changes nothing.
 */
class DebuggerService : Service() {

    @Inject
    @field:DefaultAppTheme
    lateinit var context: Context

    @Inject
    lateinit var debuggerPrefs: DebuggerPrefs

    @Inject
    lateinit var debuggerUnauthenticatedAnalyticsTracker: DebuggerUnauthenticatedAnalyticsTracker

    override fun onCreate() {
        super.onCreate()
        // Injection must run before onStartCommand, which reads all three lateinit fields.
        AndroidInjection.inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!debuggerPrefs.isDebuggerEnabled()) {
            debuggerPrefs.setDebuggerEnabled(true)
            debuggerUnauthenticatedAnalyticsTracker.trackDebuggerStarted()
            Toast.makeText(context, R.string.debugger_recording_started, Toast.LENGTH_SHORT).show()
        }
        // stopSelf(startId) ends the service only if no later start has arrived since;
        // START_NOT_STICKY means the system does not recreate it after killing it.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
