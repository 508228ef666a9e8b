/*
 * execute runs on the IO dispatcher and reads a flag from the private preferences file
 * "jna_widget". It returns true only when that flag is unset and widgetController reports no
 * widgets. In that case it stores the flag before returning.
 */
package com.atlassian.jira.feature.widget.issue.counter.widget.domain

import android.content.Context
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.features.widget.WidgetController
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether to offer the issue counter widget: only to a user who has placed none, and only once.
 */
interface PromoteJNAWidgetUseCase {
    suspend fun execute(): Boolean
}

class DefaultPromoteJNAWidgetUseCase @Inject constructor(
    @DefaultAppTheme private val context: Context,
    private val widgetController: WidgetController,
) : PromoteJNAWidgetUseCase {
    override suspend fun execute(): Boolean = withContext(Dispatchers.IO) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The stored flag is checked first, so hasWidgets is not called once the prompt has been
        // recorded.
        if (prefs.getBoolean(KEY_PROMOTED, false) || widgetController.hasWidgets()) {
            false
        } else {
            // The flag is stored whenever true is returned, so later calls return false even if
            // the user never adds a widget.
            prefs.edit().putBoolean(KEY_PROMOTED, true).apply()
            true
        }
    }

    private companion object {
        const val PREFS_NAME = "jna_widget"
        const val KEY_PROMOTED = "widget_promotion_shown"
    }
}
