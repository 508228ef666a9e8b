/*
 * Holds whether the split panel is shown, starting hidden. Observers get a read-only LiveData, and
 * only the two methods change it.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsTabViewModel : ViewModel() {

    private val splitPanelVisibility = MutableLiveData(false)
    val isSplitPanelVisible: LiveData<Boolean> = splitPanelVisibility

    /**
     * Both setters assign value directly, so they must run on the main thread.
     */
    fun hideSplitPanel() {
        splitPanelVisibility.value = false
    }

    fun showSplitPanel() {
        splitPanelVisibility.value = true
    }
}
