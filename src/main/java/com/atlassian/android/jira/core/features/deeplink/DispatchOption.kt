package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent

/**
 * Turns an incoming intent into the intent the caller should launch.
 */
interface DispatchOption {

    /**
     * Called to handle the intent
     */
    fun handleIntent(context: Context, intent: Intent): Intent?

    companion object {
        const val IS_DEEP_LINK = ".IS_DEEP_LINK"
    }
}

/**
 * Only ASCII letters, digits, '-' and '.' pass. A short link's site segment is pasted into a host
 * name, so '/', '?', '@' or ':' must never reach it.
 */
internal fun isHostName(value: String): Boolean =
    value.isNotEmpty() &&
        value.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '-' || it == '.' }
