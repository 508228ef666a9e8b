package com.atlassian.jira.feature.issue.presentation

import androidx.fragment.app.FragmentResultOwner

/**
 * The screen that shows an issue panel beside its list: it receives the panel's results and
 * closes the panel when the panel has nothing left to go back to.
 */
interface IssuePanelFragmentDelegate {
    val fragmentResultOwner: FragmentResultOwner

    fun navigateBackFromSplit()
}
