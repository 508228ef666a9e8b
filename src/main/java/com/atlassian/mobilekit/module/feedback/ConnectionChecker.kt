package com.atlassian.mobilekit.module.feedback

import android.content.Context

/**
 * Provides a way for checking if a connection is metered.
 */
internal interface ConnectionChecker {
    /**
     * Takes a Context on each call rather than holding one.
     */
    fun isConnectionMetered(context: Context): Boolean
}
