package com.atlassian.jira.feature.widget.issue.counter.widget.impl.data

import android.content.Context
import android.content.Intent

/**
 * The intent that opens the app from a widget.
 */
interface LaunchIntentProvider {
    fun getLauncherIntent(context: Context): Intent
}
