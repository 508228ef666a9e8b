/*
 * Reports language settings analytics: a screen view, and an update event each time a locale is
 * chosen.
 */
package com.atlassian.android.jira.core.features.settings.language.analytics

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.issue.view.toJsonArray
import java.util.Locale
import javax.inject.Inject

class LanguageSettingAnalyticTracker @Inject constructor(private val tracker: JiraUserEventTracker) {
    fun trackLocaleUpdate(locale: Locale) {
        // The attribute holds human-readable names in the device's default locale, not tags. A
        // locale with no country gives an empty country entry.
        val list = listOf(locale.displayLanguage, locale.displayCountry)
        tracker.trackEvent(
            screen = AnalyticsScreenTypes.LanguageSettings,
            action = AnalyticAction.Updated(AnalyticSubject.LANGUAGE_SETTING),
            attributes = mapOf("locale" to list.toJsonArray())
        )
    }

    fun trackLanguageSettingScreen() {
        tracker.trackScreen(AnalyticsScreenTypes.LanguageSettings)
    }
}
