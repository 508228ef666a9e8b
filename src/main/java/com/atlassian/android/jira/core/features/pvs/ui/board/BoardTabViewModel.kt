/*
 * Holds whether the tab's issue panel is shown; it starts hidden.
 */
package com.atlassian.android.jira.core.features.pvs.ui.board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BoardTabViewModel : ViewModel() {

    private val issuePanelVisibility = MutableLiveData<Boolean>(false)
    val isIssuePanelVisible: LiveData<Boolean> = issuePanelVisibility

    fun hideIssuePanel() {
        // setValue must be called on the main thread; observers see only the latest value.
        issuePanelVisibility.value = false
    }

    fun showIssuePanel() {
        issuePanelVisibility.value = true
    }
}
