package com.atlassian.jira.jsm.ops.oncall.impl

import androidx.core.os.BundleCompat
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.DEFAULT_ON_CALL_SCREEN_TAB
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.WhoIsOnCallTab
import com.atlassian.jira.jsm.ops.R

/**
 * The on-call screen opened at the tab that [OnCallFragment.ARG_TAB] names. No service in the app
 * lists schedules, so it says that they can't be shown here.
 */
class SchedulesFragment : OnCallFragment() {

    override fun title(): String {
        val tab = BundleCompat.getParcelable(requireArguments(), ARG_TAB, WhoIsOnCallTab::class.java)
            ?: DEFAULT_ON_CALL_SCREEN_TAB
        return getString(
            when (tab) {
                WhoIsOnCallTab.AllSchedulesTab -> R.string.ops_oncall_all_schedules
                WhoIsOnCallTab.MySchedulesTab -> R.string.ops_oncall_my_schedules
                WhoIsOnCallTab.MyOnCallTimesTab -> R.string.ops_oncall_my_on_call_times
            }
        )
    }

    override fun text(): String = getString(R.string.ops_oncall_schedules_unavailable)
}
