package com.atlassian.jira.jsm.ops.oncall.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.atlassian.jira.jsm.ops.R

/**
 * An on-call screen that shows a title and a text, both made from its arguments. The app has no
 * on-call service, so each screen shows what its caller hands it.
 */
abstract class OnCallFragment : Fragment() {

    abstract fun title(): String

    abstract fun text(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ops_oncall, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.ops_oncall_title).text = title()
        view.findViewById<TextView>(R.id.ops_oncall_text).text = text()
    }

    companion object {
        const val ARG_TAB = "WhoIsOnCallTab"
        const val ARG_SCHEDULE = "ScheduleDetailLaunchArgument"
        const val ARG_FULL_NAME = "FullName"
    }
}
