package com.atlassian.jira.jsm.ops.alert.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.jira.jsm.ops.R

/**
 * The alert list of the home screen. The app has no service that lists alerts, so the screen says
 * that they can't be shown here.
 */
class AlertListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ops_alert_list, container, false)
}
