package com.atlassian.android.jira.core.common.internal.language

import android.content.Context

import java.util.Locale

/**
 * Define an interface to store most recently fetched AppLocale and provide a way to get the most recent app locale to ensure language inside app.
 */
interface AppLocaleProvider {
    var appLocale: Locale

    companion object {
        fun from(context: Context): AppLocaleProvider {
            // The Application object itself must implement this interface. Otherwise this throws
            // IllegalArgumentException instead of returning null.
            val applicationContext = context.applicationContext as? AppLocaleProvider
                ?: throw IllegalArgumentException("applicationContext does not implement AppLocaleProvider")

            return applicationContext
        }
    }

}
