package com.atlassian.android.jira.core.features.main

/**
 * Interface used to signal fragments that a tab is being selected.
 */
interface SelectableTabFragment {
    /**
     * Called on the fragment whose tab has just been selected.
     */
    fun onTabSelected()
}
