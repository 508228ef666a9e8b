package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.lifecycle.LiveData

import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams

/**
 * This interface abstracts all navigation for the [NotificationTabFragment]
 */
interface NotificationTabNavigationManager : BackNavigationManager {

    /**
     * The currently selected issue in the [NotificationTabFragment].
     */
    val selectedIssue: LiveData<Long?>

    /**
     * Navigates up.
     */
    fun navigateUp()

    /**
     * Opens the given issue.
     */
    fun openIssue(viewIssueParams: ViewIssueParams)

    /**
     * Opens the notification settings.
     */
    fun openNotificationSettings()

    /**
     * Switches to the invite fragment.
     * @param productKey the current product.
     */
    fun showInviteUi(productKey: String)

    /**
     * Shows a nested notification list.
     * @param path the path of the notification list to show
     */
    fun showMoreNotifications(path: Array<String>)
}
