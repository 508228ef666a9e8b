/*
 * Holds immutable screen state, where selectedLocale stays null until a locale is chosen.
 */
package com.atlassian.android.jira.core.features.settings.language.model

import java.util.Locale

data class LanguageSettingsScreenState(
    val locales: List<Locale> = listOf(),
    val selectedLocale: Locale? = null
)
