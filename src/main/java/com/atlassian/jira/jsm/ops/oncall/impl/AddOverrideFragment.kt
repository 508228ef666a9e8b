package com.atlassian.jira.jsm.ops.oncall.impl

import com.atlassian.jira.jsm.ops.R

/**
 * A new override of a schedule: the person who takes it over, in the schedule's time zone.
 */
class AddOverrideFragment : OnCallFragment() {

    override fun title(): String = requireArguments().getString(ARG_FULL_NAME).orEmpty()

    override fun text(): String =
        getString(R.string.ops_oncall_add_override, requireArguments().getString(ARG_TIME_ZONE_NAME).orEmpty())

    companion object {
        const val ARG_TIME_ZONE_NAME = "TimeZoneName"
    }
}
