/*
 * Composition locals for the editor analytics tracker and analytics context provider. Both default
 * to null, so composables outside a provider read null.
 */
package com.atlassian.mobilekit.events

import androidx.compose.runtime.compositionLocalOf
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider

val LocalEditorAnalyticsTracker =
    compositionLocalOf<EditorAnalyticsTracker?> {
        null
    }

val LocalEditorAnalyticsContextProvider = compositionLocalOf<AnalyticsContextProvider?> {
    null
}
