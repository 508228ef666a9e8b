/*
 * Lists the navigation and refresh actions the settings screen hands to its host, which also
 * handles back navigation.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager

interface SettingsDelegate : BackNavigationManager {

    fun openThemes()

    fun openAbout()

    fun openAttribution()

    fun openLanguage()

    fun refreshActivity()

    fun refreshTheme()
}
