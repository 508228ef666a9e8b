/*
 * Maps the AlertNavigation contract onto this module's alert screens: fixed fragment and activity
 * classes with string tags, the details fragment's request key, and argument bundles for the
 * details screen. detailsBundle and detailsNavDirection both put the launch type under
 * AlertDetailsFragment.ARG_LAUNCH_TYPE, the key the fragment reads it back from.
 */
package com.atlassian.jira.jsm.ops.alert.impl

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.atlassian.jira.feature.issue.R
import com.atlassian.jira.jsm.ops.alert.AlertNavigation
import com.atlassian.jira.jsm.ops.alert.detail.AlertDetailsLaunchType
import javax.inject.Inject

/**
 * The alert screens of this module. The navigation direction to the details is the issue panel's
 * action to them, carrying [detailsBundle] as its arguments.
 */
class AlertNavigationImpl @Inject constructor() : AlertNavigation {

    override val listFragmentClass: Class<out Fragment> = AlertListFragment::class.java
    override val listFragmentTag: String = "AlertListFragment"

    override val detailsFragmentClass: Class<out Fragment> = AlertDetailsFragment::class.java
    override val detailsFragmentTag: String = "AlertDetailsFragment"
    override val detailsActivityClass: Class<out Activity> = AlertDetailsActivity::class.java

    /**
     * This must match the key AlertDetailsFragment posts its result under, so it is taken from
     * there and not repeated as a literal.
     */
    override val detailsRequestKey: String = AlertDetailsFragment.REQUEST_KEY

    override val pickerFragmentClass: Class<out Fragment> = AlertPickerFragment::class.java
    override val pickerFragmentTag: String = "AlertPickerFragment"

    override fun detailsBundle(launchType: AlertDetailsLaunchType): Bundle =
        bundleOf(AlertDetailsFragment.ARG_LAUNCH_TYPE to launchType)

    override fun detailsNavDirection(launchType: AlertDetailsLaunchType): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.issue_panel_action_view_alert_details
            // Built once, when the directions object is created, so each call to
            // detailsNavDirection gets its own bundle.
            override val arguments: Bundle = detailsBundle(launchType)
        }
}
