/*
 * Contract for a screen that can show or hide its navigation.
 */
package com.atlassian.android.jira.core.features.main

interface MainScreen {
    fun setNavigationVisibility(isVisible: Boolean)
}
