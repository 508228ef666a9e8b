/*
 * Always returns the fragment it was built with, for use as an owner producer.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
