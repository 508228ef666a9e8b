/*
 * Supplies the given fragment as the view model owner, every time.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import androidx.fragment.app.Fragment

class SelfOwnerProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
