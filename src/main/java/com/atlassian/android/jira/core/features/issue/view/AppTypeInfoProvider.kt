package com.atlassian.android.jira.core.features.issue.view

/**
 * Provides type info about the host app
 */
interface AppTypeInfoProvider {

    /**
     * Returns true if & only if the host app is a android-o instant app
     */
    fun isInstantApp(): Boolean
}
