package com.atlassian.android.jira.core.common.internal.util.android

/**
 * Sets the user preferences that the app needs before its first screen.
 */
interface ConfigureAppPrefsUseCase {

    fun configure()
}
