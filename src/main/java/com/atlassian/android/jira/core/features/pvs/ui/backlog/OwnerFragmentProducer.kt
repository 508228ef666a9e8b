package com.atlassian.android.jira.core.features.pvs.ui.backlog

import androidx.fragment.app.Fragment

/**
 * Always returns the fragment it was built with.
 */
class OwnerFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
