/*
 * Plain data holders for a user's preferences: timezone area and GMT offset, the chosen locale,
 * and an optional list of available locales.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import java.util.Locale

data class UserPreferencesInfo(
    val preferences: Preferences,
    val options: Options? = null
) {
    data class Options(
        val locales: List<Locale>
    )

    data class Preferences(
        val timezoneArea: String,
        val timezoneGmtOffset: String,
        val locale: Locale
    )
}
