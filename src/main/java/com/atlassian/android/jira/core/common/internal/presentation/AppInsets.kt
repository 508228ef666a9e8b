package com.atlassian.android.jira.core.common.internal.presentation

/**
 * Source of app [Insets] that views can listen to.
 */
interface AppInsets {

    val insets: Insets

    /**
     * To stop updates, pass the same function instance to removeOnApplyAppInsetsListener.
     */
    fun addOnApplyAppInsetsListener(listener: (Insets) -> Unit)

    fun removeOnApplyAppInsetsListener(listener: (Insets) -> Unit)
}
