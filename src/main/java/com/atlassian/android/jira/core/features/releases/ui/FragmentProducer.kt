/*
 * Function object that returns the same Fragment instance on every call, for APIs that expect a
 * fragment supplier.
 */
package com.atlassian.android.jira.core.features.releases.ui

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
