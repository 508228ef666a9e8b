/*
 * Holds whether the issue panel is shown, as lifecycle-aware state that survives configuration
 * changes and starts hidden. The presenters observe it to lay out the split.
 */
package com.atlassian.android.jira.core.features.pvs.ui.backlog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BacklogTabViewModel : ViewModel() {

    private val issuePanelVisibility = MutableLiveData(false)
    val isIssuePanelVisible: LiveData<Boolean> = issuePanelVisibility

    fun hideIssuePanel() {
        issuePanelVisibility.value = false
    }

    fun showIssuePanel() {
        issuePanelVisibility.value = true
    }
}
