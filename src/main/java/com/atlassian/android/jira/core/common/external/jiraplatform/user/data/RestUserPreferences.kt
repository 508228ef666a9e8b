/*
 * Holds a user's time zone area, GMT offset and locale, with an optional map of locale options.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

/**
 * User preferences
 */
data class RestUserPreferences(val preferences: Preferences, val options: Options? = null) {
    data class Preferences(val timezoneArea: String, val timezoneGmtOffset: String, val locale: String)

    data class Options(val locales: Map<String, String>)
}
