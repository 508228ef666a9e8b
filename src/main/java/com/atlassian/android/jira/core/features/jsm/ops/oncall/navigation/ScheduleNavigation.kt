/*
 * Declares how callers get the on-call schedule screens as Fragments without depending on their
 * implementations. Each create method takes the values its screen needs and returns a ready
 * Fragment. The two tag getters return strings for the schedule list screen and the schedule
 * detail screen. The nested data classes group the rotation, participant, time window and time
 * zone values that the override screens take.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation

import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument
import java.time.LocalDateTime

/**
 * Factory to create `on call schedules` fragments.
 */
interface ScheduleNavigation {
    /**
     * @param selectOnCallTab Tab selected by default when launching fragment
     */
    fun createScheduleFragment(selectOnCallTab: WhoIsOnCallTab = DEFAULT_ON_CALL_SCREEN_TAB): Fragment
    fun createScheduleDetailFragment(scheduleDetailLaunchArgument: ScheduleDetailLaunchArgument): Fragment
    fun createOverrideParticipantFragment(
        infoContent: OverrideParticipantInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ): Fragment
    fun createAddOverrideFragment(
        scheduleId: String,
        timeZoneInfoContent: TimeZoneInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ): Fragment

    fun getScheduleFragmentTag(): String
    fun getScheduleDetailFragmentTag(): String

    /**
     * startTime and endTime carry no zone of their own, so timeZoneId is the only zone information
     * in this group.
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

    data class TimeZoneInfoContent(
        val id: String,
        val shortName: String,
        val longName: String,
        val simpleName: String,
        val offsetInMinutes: Int
    )
}
