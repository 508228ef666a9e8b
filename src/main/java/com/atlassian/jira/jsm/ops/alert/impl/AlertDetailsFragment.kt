/*
 * Shows the alert id read from the fragment's arguments. Once its view exists, it posts that id as
 * a fragment result to the parent fragment manager. The id comes from the parcelled launch type.
 * result() builds the same bundle, so AlertDetailsActivity can also return it to the activity that
 * started it.
 */
package com.atlassian.jira.jsm.ops.alert.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.atlassian.jira.jsm.ops.R
import com.atlassian.jira.jsm.ops.alert.detail.AlertDetailsLaunchType
import com.atlassian.jira.jsm.ops.alert.detail.FreshLaunch

/**
 * An alert's details: the alert that [ARG_LAUNCH_TYPE] names. It gives back the alert's id under
 * [REQUEST_KEY] to the screen that opened it, which reloads what it shows of the alert.
 */
class AlertDetailsFragment : Fragment() {

    /**
     * Parsed from the arguments on every access, not cached. requireArguments throws when the
     * fragment was created without any.
     */
    val alertId: String
        get() = when (val launchType = BundleCompat.getParcelable(requireArguments(), ARG_LAUNCH_TYPE, AlertDetailsLaunchType::class.java)) {
            is FreshLaunch -> launchType.alertId
            // Arguments without a launch type give an empty id instead of an error, so the label
            // and the result still get a value.
            null -> ""
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ops_alert_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.ops_alert_details_id).text = getString(R.string.ops_alert_details_id, alertId)
        // This runs each time the view is created, so the result is posted again whenever the view
        // is rebuilt.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, result())
    }

    fun result(): Bundle = bundleOf(RESULT_ALERT_ID to alertId)

    companion object {
        const val ARG_LAUNCH_TYPE = "AlertDetailsLaunchType"
        const val REQUEST_KEY = "AlertDetailsRequestKey"
        const val RESULT_ALERT_ID = "AlertDetailsResultAlertId"
    }
}
