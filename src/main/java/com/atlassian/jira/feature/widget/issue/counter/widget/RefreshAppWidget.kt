package com.atlassian.jira.feature.widget.issue.counter.widget

import android.content.Context
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.features.widget.refreshAppWidget as refreshAppWidgetOf

/**
 * Asks every placed issue counter widget to reload, from any context (a screen that just signed
 * in, for one).
 */
fun Context.refreshAppWidget(errorEventLogger: ErrorEventLogger) = refreshAppWidgetOf(this, errorEventLogger)
