/*
 * Cached form of a user's preferences: timezone area and GMT offset, a parsed Locale, and an
 * optional list of offered Locales.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import java.util.Locale

data class DbUserPreferences(
    val preferences: Preferences,
    val options: Options? = null
) {

    data class Preferences(
        val timezoneArea: String,
        val timezoneGmtOffset: String,
        val locale: Locale
    )

    data class Options(
        val locales: List<Locale>
    )
}
