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
