/*
 * Both public functions load the widget provider class by name at runtime, ask AppWidgetManager
 * for the ids of its placed instances, and then either broadcast an update to those ids or, in the
 * pin variant when there are none, pass the manager on to pinWidget. Looking the class up by name
 * means that when the class cannot be found, the failure is only logged and no broadcast is sent.
 */
package com.atlassian.android.jira.core.features.widget

import android.annotation.TargetApi
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger

/**
 * Finds and refreshes the `com.atlassian.android.jira.core.widget.JNAAppWidgetProvider` widgets.
 *
 * If no widgets are installed the update broadcast carries no ids.
 */
fun refreshAppWidget(context: Context, errorEventLogger: ErrorEventLogger) {
    try {
        // Loading by name avoids a compile-time reference to the provider class; if it cannot be
        // found, the catch below logs the error and the function returns without sending anything.
        val widgetClass = Class.forName(WIDGET_CLASS_NAME)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
        refreshWidget(context, widgetClass, ids)
    } catch (e: ClassNotFoundException) {
        errorEventLogger.logError(e)
    }
}

/**
 * Finds and refreshes the `com.atlassian.android.jira.core.widget.JNAAppWidgetProvider` widgets.
 *
 * If no widgets are installed this requests that one is pinned to the launcher.
 */
fun refreshOrPinAppWidget(context: Context, errorEventLogger: ErrorEventLogger) {
    try {
        val widgetClass = Class.forName(WIDGET_CLASS_NAME)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))
        // An empty array means no instance is placed on any home screen. For example, ids of
        // length 0 take the pin branch, and ids [7, 12] are refreshed.
        if (ids.isNotEmpty()) {
            refreshWidget(context, widgetClass, ids)
        } else {
            pinWidget(context, widgetClass, appWidgetManager)
        }
    } catch (e: ClassNotFoundException) {
        errorEventLogger.logError(e)
    }
}

@Suppress("DEPRECATION")
private fun refreshWidget(context: Context, widgetClass: Class<*>, ids: IntArray?) {
    // The intent names the provider class explicitly, so only that receiver gets the update, with
    // exactly the ids it should redraw. A null or empty ids array is passed through unchanged.
    val intent = Intent(context, widgetClass)
    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    context.sendBroadcast(intent)
}

const val WIDGET_CLASS_NAME = "com.atlassian.android.jira.core.widget.JNAAppWidgetProvider"
