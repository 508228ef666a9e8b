package com.atlassian.jira.infrastructure.navigation

/**
 * A screen that handles the back press itself before its host does.
 */
interface BackNavigationManager {

    /**
     * Whether the back press was handled; false lets the host handle it.
     */
    fun handleBackPress(): Boolean
}
