/*
 * Sends one analytics event that records two themes: the theme chosen in the app and the theme the
 * device is in. invoke reads the stored theme through the theme use case and derives the system
 * theme from the injected context. It then passes both as attributes of a themeLoaded viewed
 * event.
 */
package com.atlassian.android.jira.core.features.settings.theme

import android.content.Context
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme
import com.atlassian.jira.feature.settings.JiraThemeUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.mobilekit.fabric.common.isDarkTheme
import javax.inject.Inject

class TrackThemeOnStartupUseCase @Inject constructor(
    private val analyticsV3: JiraV3EventTracker,
    @DefaultAppTheme private val context: Context,
    private val themeUseCase: JiraThemeUseCase
) {

    /**
     * Each call emits one event and nothing here stops repeats, so the caller decides how often
     * this runs.
     */
    operator fun invoke() {
        val theme = themeUseCase.get().themeStr

        val systemTheme = getSystemTheme()

        analyticsV3.trackEvent(
            AnalyticsScreenTypes.themeLoaded,
            AnalyticAction.Viewed(AnalyticSubject.THEME_LOADED),
            attributes = mapOf(
                ATTRIBUTE_APP_THEME to theme,
                ATTRIBUTE_SYSTEM_THEME to systemTheme
            )
        )
    }

    /**
     * Reuses the JiraTheme strings, so both attributes use the same values; any state that is not
     * dark is reported as light.
     */
    private fun getSystemTheme(): String = if (context.isDarkTheme()) {
        JiraTheme.DARK.themeStr
    } else {
        JiraTheme.LIGHT.themeStr
    }

    companion object {
        private const val ATTRIBUTE_APP_THEME = "appTheme"
        private const val ATTRIBUTE_SYSTEM_THEME = "systemTheme"
    }
}
