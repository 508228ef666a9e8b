package com.atlassian.jira.jsm.ops.oncall.impl

import androidx.core.os.BundleCompat
import com.atlassian.android.jira.core.features.jsm.ops.oncall.domain.ScheduleDetailLaunchArgument

/**
 * A schedule's details: its name, and the names of the responders that the launch argument
 * carries, one a line.
 */
class ScheduleDetailFragment : OnCallFragment() {

    private val schedule: ScheduleDetailLaunchArgument
        get() = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), ARG_SCHEDULE, ScheduleDetailLaunchArgument::class.java)
        )

    override fun title(): String = schedule.scheduleName

    override fun text(): String = schedule.responders.values.joinToString("\n") { it.name }
}
