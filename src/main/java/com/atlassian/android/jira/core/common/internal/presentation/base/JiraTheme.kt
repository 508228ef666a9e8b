/*
 * Maps stored theme strings to three theme options. Missing or unknown values fall back to LIGHT
 * on API 28 and below, and to SYSTEM on newer versions.
 */
package com.atlassian.android.jira.core.common.internal.presentation.base

import android.os.Build

enum class JiraTheme(val themeStr: String) {
    SYSTEM("system"), LIGHT("light"), DARK("dark");

    companion object {
        private val defaultValue: JiraTheme = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            LIGHT
        } else {
            SYSTEM
        }

        /**
         * A linear match on themeStr, so null or "blue" returns the default.
         */
        fun getTheme(themeStr: String?): JiraTheme {
            for (theme in values()) {
                if (theme.themeStr == themeStr) return theme
            }
            return defaultValue
        }
    }
}
