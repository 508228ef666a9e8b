/*
 * Gives HomeTabNavigationManager empty default bodies for its issue-hiding, ops,
 * schedule-override, notification-settings, search, debugger, create and filter calls. An
 * implementer then writes only the calls it acts on. Any call it leaves alone does nothing: it
 * raises no error and sends no signal back to the caller.
 */
package com.atlassian.android.jira.core.features.globalsearch

import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument
import com.atlassian.jira.feature.home.HomeTabNavigationManager
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.jsm.ops.alert.detail.AlertDetailsLaunchType
import com.atlassian.jira.jsm.ops.home.OpsHomeItemType

// Partial implementation of HomeTabNavigationManager with no-op defaults,
// so implementers only override the parts they need.
interface SimpleHomeTabNavigationManager : HomeTabNavigationManager {
    override fun hideIssue() {}
    override fun launchAlertDetailsScreen(launchType: AlertDetailsLaunchType) {}
    override fun navigateNotificationSettingsScreen() {}
    override fun openOpsScreen(itemType: OpsHomeItemType) {}
    /**
     * The block is dropped and never invoked, and the lifecycle owner is not observed. A caller
     * that waits for delete notifications through this default gets none unless an implementer
     * overrides it.
     */
    override fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit) {}
    override fun whatsNewBannerClicked() {}
    override fun launchScheduleDetailsScreen(scheduleDetailLaunchArgument: ScheduleDetailLaunchArgument) {}
    /**
     * All four participant values are ignored by this default.
     */
    override fun launchOverrideParticipantScreen(
        info: HomeTabNavigationManager.OverrideParticipantInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl : String
    ) {}

    override fun launchAddOverrideScreen(
        scheduleId: String,
        timeZoneInfoContent : HomeTabNavigationManager.TimeZoneInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl : String
    ) {}

    override fun openCreateIssue() {}
    override fun openDebugger() {}
    /**
     * A null filter is accepted here only because the body is empty; an override has to handle
     * null itself.
     */
    override fun openEditFilter(filter: Filter?) {}
    override fun openGlobalSearch() {}
    override fun openSearch() {}
}
