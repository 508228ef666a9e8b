package com.atlassian.android.jira.core.features.project.boardless.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the view models.
 */
internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {

    /**
     * Always returns the same fragment given at construction.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
