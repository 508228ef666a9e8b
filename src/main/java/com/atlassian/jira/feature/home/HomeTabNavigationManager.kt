package com.atlassian.jira.feature.home

import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.jira.core.features.board.data.BoardDescription
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.jira.jsm.ops.alert.detail.AlertDetailsLaunchType
import com.atlassian.jira.jsm.ops.home.OpsHomeItemType
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDateTime

/**
 * What the screens of the home tab ask of the tab that hosts them: opening issues, filters,
 * boards, searches and the operations screens, and the issue shown beside them.
 */
interface HomeTabNavigationManager : BackNavigationManager {
    /**
     * The issue shown beside the list; null while none is.
     */
    val selectedIssue: StateFlow<Long?>

    fun navigateUp()

    fun hideIssue()

    fun openCreateIssue()

    fun openSearch()

    fun openGlobalSearch()

    fun openDebugger()

    fun openIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean?)

    fun openIssueFilter(filterId: Int)

    fun openBoardOrProject(boardDescription: BoardDescription)

    fun openEditFilter(filter: Filter?)

    fun onFirstIssueChanged(issueId: Long?)

    fun onIssueDeleted(lifecycleOwner: LifecycleOwner, block: (Long) -> Unit)

    fun whatsNewBannerClicked()

    fun openOpsScreen(itemType: OpsHomeItemType)

    fun launchAlertDetailsScreen(launchType: AlertDetailsLaunchType)

    fun navigateNotificationSettingsScreen()

    fun launchScheduleDetailsScreen(scheduleDetailLaunchArgument: ScheduleDetailLaunchArgument)

    fun launchAddOverrideScreen(
        scheduleId: String,
        timeZoneInfoContent: TimeZoneInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    )

    fun launchOverrideParticipantScreen(
        info: OverrideParticipantInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    )

    /**
     * A time zone as the on-call screens show it, with its offset in minutes.
     */
    data class TimeZoneInfoContent(
        val id: String,
        val shortName: String,
        val longName: String,
        val simpleName: String,
        val offsetInMinutes: Int
    )

    /**
     * One participant's override of a rotation, its times in the zone timeZoneId names.
     */
    data class OverrideParticipantInfoContent(
        val scheduleId: String,
        val rotationId: String,
        val rotationName: String,
        val participantId: String,
        val participantName: String,
        val startTime: LocalDateTime,
        val endTime: LocalDateTime,
        val timeZoneId: String,
        val profilePictureUrl: String
    )
}
