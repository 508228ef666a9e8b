package com.atlassian.android.jira.core.features.settings.language.model

import java.util.Locale

/**
 * The languages offered in the language settings: each language, alone or with its country, that
 * the platform can format (no script or variant forms), once each.
 */
fun getSupportedJiraLocales(): List<Locale> =
    Locale.getAvailableLocales()
        .filter { it.language.isNotEmpty() && it.script.isEmpty() && it.variant.isEmpty() }
        .distinctBy { it.toLanguageTag() }
