/*
 * Handles home-screen widgets for the app's widget provider. pinWidget asks the launcher to pin
 * one, and hasWidgets reports whether any are already placed. Both use AppWidgetManager from the
 * injected context, and both log a ClassNotFoundException through the error logger instead of
 * throwing it.
 */
package com.atlassian.android.jira.core.features.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.widget.JNAAppWidgetProvider
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import javax.inject.Inject

class WidgetController @Inject constructor(
    @DefaultAppTheme private val context: Context,
    private val errorEventLogger: ErrorEventLogger
) {
    fun pinWidget() {
        try {
            pinWidget(
                context,
                JNAAppWidgetProvider::class.java,
                AppWidgetManager.getInstance(context)!!
            )
        } catch (exception: ClassNotFoundException) {
            // The exception is logged and swallowed, so the caller gets no signal that no pin
            // request was made.
            errorEventLogger.logError(exception)
        }
    }

    fun hasWidgets(): Boolean {
        return try {
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, JNAAppWidgetProvider::class.java))
                .isNotEmpty()
        } catch (exception: ClassNotFoundException) {
            errorEventLogger.logError(exception)
            // A failed lookup returns false, the same answer as having no widgets.
            false
        }
    }
}
