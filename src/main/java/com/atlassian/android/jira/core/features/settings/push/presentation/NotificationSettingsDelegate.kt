package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.android.jira.core.common.internal.presentation.BackNavigationManager

/**
 * Hosts of the settings screen handle back navigation and open Do Not Disturb.
 */
interface NotificationSettingsDelegate : BackNavigationManager {
    fun openDoNotDisturb()
}
