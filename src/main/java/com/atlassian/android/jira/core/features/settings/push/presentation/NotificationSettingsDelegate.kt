package com.atlassian.android.jira.core.features.settings.push.presentation

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.jsm.ops.notification.settings.quiethours.QuietHoursDetails

/**
 * Hosts of the settings screen handle back navigation and open Do Not Disturb and the operations
 * notification settings.
 */
interface NotificationSettingsDelegate : BackNavigationManager {
    fun openDoNotDisturb()

    fun openOpsSoundSettings()

    fun openContactMethods(scrollToCurrentContactMethod: Boolean)

    fun openForwardingRules()

    fun openQuiteHours(quietHoursDetails: QuietHoursDetails?)

    fun openNotificationTroubleShooter()

    fun openAlertRulesSettings()
}
