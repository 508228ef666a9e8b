/*
 * Converts user preferences from the REST response into the domain UserPreferencesInfo or into
 * DbUserPreferences, and from DbUserPreferences into the domain model. Parsing happens on the REST
 * side: the preference locale tag and the option locale keys become Locale objects there, so the
 * DB-to-model conversion copies values unchanged. A missing options block stays null.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.RestUserPreferences
import java.util.Locale

fun RestUserPreferences.toModel() = UserPreferencesInfo(
    preferences = preferences.toModel(),
    options = options?.toModel()
)

fun RestUserPreferences.Preferences.toModel() = UserPreferencesInfo.Preferences(
    timezoneArea = timezoneArea,
    timezoneGmtOffset = timezoneGmtOffset,
    locale = Locale.forLanguageTag(locale)
)

fun RestUserPreferences.Options.toModel() = UserPreferencesInfo.Options(
    locales = locales.toValidLocales()
)

fun DbUserPreferences.toModel() = UserPreferencesInfo(
    preferences = preferences.toModel(),
    options = options?.toModel()
)

fun DbUserPreferences.Preferences.toModel() = UserPreferencesInfo.Preferences(
    timezoneArea = timezoneArea,
    timezoneGmtOffset = timezoneGmtOffset,
    locale = locale
)

fun DbUserPreferences.Options.toModel() = UserPreferencesInfo.Options(
    locales = locales
)

fun RestUserPreferences.toDb() = DbUserPreferences(
    preferences = preferences.toDb(),
    options = options?.toDb()
)

fun RestUserPreferences.Preferences.toDb() = DbUserPreferences.Preferences(
    timezoneArea = timezoneArea,
    timezoneGmtOffset = timezoneGmtOffset,
    locale = Locale.forLanguageTag(locale)
)

fun RestUserPreferences.Options.toDb() = DbUserPreferences.Options(
    locales = locales.toValidLocales()
)

// Turns the locale keys into Locales, mapping "no_NO" to "nb-NO" and dropping those without a language.
@Suppress("SpellCheckingInspection")
private fun Map<String, String>.toValidLocales(): List<Locale> {
    // Only the map keys are used; the values are ignored, and the result keeps the map's key
    // iteration order.
    return keys
        .map {
            when (it) {
                "no_NO" -> "nb-NO"
                else ->
                    it
            }
        }
        .map { Locale.forLanguageTag(it.replace("_", "-")) }
        .filter { it.language.isNotBlank() }
}
