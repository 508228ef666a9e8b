package com.atlassian.jira.jsm.ops.alert

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import com.atlassian.jira.jsm.ops.alert.detail.AlertDetailsLaunchType

/**
 * The alert screens as other features open them: the alert list, an alert's details (as a
 * fragment, an activity or a navigation destination) and the picker of alerts to link.
 */
interface AlertNavigation {

    val listFragmentClass: Class<out Fragment>
    val listFragmentTag: String

    val detailsFragmentClass: Class<out Fragment>
    val detailsFragmentTag: String
    val detailsActivityClass: Class<out Activity>

    /**
     * The request key under which the details screen gives back its result.
     */
    val detailsRequestKey: String

    val pickerFragmentClass: Class<out Fragment>
    val pickerFragmentTag: String

    fun detailsBundle(launchType: AlertDetailsLaunchType): Bundle

    fun detailsNavDirection(launchType: AlertDetailsLaunchType): NavDirections
}
