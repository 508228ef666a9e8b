/*
 * Builds each on-call fragment with a fresh bundle under the keys its screen reads back in title
 * and text. A key renamed on one side alone leaves that screen with empty text or, for the
 * schedule detail, makes its requireNotNull fail.
 */
package com.atlassian.jira.jsm.ops.oncall.impl

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.ScheduleNavigation
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab
import javax.inject.Inject

/**
 * The on-call screens of this module, each given its arguments in a bundle.
 */
class ScheduleNavigationImpl @Inject constructor() : ScheduleNavigation {

    override fun createScheduleFragment(selectOnCallTab: WhoIsOnCallTab): Fragment =
        SchedulesFragment().apply { arguments = bundleOf(OnCallFragment.ARG_TAB to selectOnCallTab) }

    override fun createScheduleDetailFragment(scheduleDetailLaunchArgument: ScheduleDetailLaunchArgument): Fragment =
        ScheduleDetailFragment().apply { arguments = bundleOf(OnCallFragment.ARG_SCHEDULE to scheduleDetailLaunchArgument) }

    /**
     * The override screen reads start and end back as LocalDateTime values and shows empty text
     * for either one it cannot find; fullName becomes part of its text.
     */
    override fun createOverrideParticipantFragment(
        infoContent: ScheduleNavigation.OverrideParticipantInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ): Fragment = OverrideParticipantFragment().apply {
        arguments = bundleOf(
            OverrideParticipantFragment.ARG_ROTATION to infoContent.rotationName,
            OverrideParticipantFragment.ARG_PARTICIPANT to infoContent.participantName,
            OverrideParticipantFragment.ARG_START to infoContent.startTime,
            OverrideParticipantFragment.ARG_END to infoContent.endTime,
            OverrideParticipantFragment.ARG_TIME_ZONE to infoContent.timeZoneId,
            OnCallFragment.ARG_FULL_NAME to fullName
        )
    }

    /**
     * Only the time zone's long name and the full name reach the screen: the name becomes its
     * title, and the zone goes into its text.
     */
    override fun createAddOverrideFragment(
        scheduleId: String,
        timeZoneInfoContent: ScheduleNavigation.TimeZoneInfoContent,
        userId: String,
        fullName: String,
        profilePictureUrl: String
    ): Fragment = AddOverrideFragment().apply {
        arguments = bundleOf(
            AddOverrideFragment.ARG_TIME_ZONE_NAME to timeZoneInfoContent.longName,
            OnCallFragment.ARG_FULL_NAME to fullName
        )
    }

    /**
     * Fixed tags returned to callers, one for the schedules screen and one for the detail screen.
     */
    override fun getScheduleFragmentTag(): String = "SchedulesFragment"

    override fun getScheduleDetailFragmentTag(): String = "ScheduleDetailFragment"
}
