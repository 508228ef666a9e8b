package com.atlassian.android.jira.core.features.home

/**
 * Contract between the hosting Activity and Fragment
 */
interface HomeScreen {
    /**
     * Implemented by the hosting Activity so fragments can show or hide its navigation.
     */
    fun setNavigationVisibility(isVisible: Boolean)
}
