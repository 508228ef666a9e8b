/*
 * Asks the launcher to pin a widget of the given provider class. When the launcher does not
 * support pin requests, it silently does nothing.
 */
@file:JvmName("WidgetControllerKt")

package com.atlassian.android.jira.core.features.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

internal fun pinWidget(context: Context, widgetClass: Class<*>, appWidgetManager: AppWidgetManager) {
    val componentName = ComponentName(context, widgetClass)

    if (appWidgetManager.isRequestPinAppWidgetSupported) {
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls for the same class reuse and
        // refresh one broadcast; FLAG_IMMUTABLE stops receivers from altering the intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, widgetClass),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
    }
}
