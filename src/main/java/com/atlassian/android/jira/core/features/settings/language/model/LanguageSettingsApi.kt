/*
 * Lists the actions the language screen triggers: choosing a locale and logging a view.
 */
package com.atlassian.android.jira.core.features.settings.language.model

import java.util.Locale

interface LanguageSettingsApi {
    fun selectLocale(locale: Locale)
    fun trackLanguageSettingScreen()
}
