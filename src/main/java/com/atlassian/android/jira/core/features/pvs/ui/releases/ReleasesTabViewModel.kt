package com.atlassian.android.jira.core.features.pvs.ui.releases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.releases.domain.Version

/**
 * Both values live in the saved state, so they survive recreation and must be storable in a
 * Bundle.
 */
class ReleasesTabViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    private companion object {
        /**
         * Changing these keys loses previously saved selections.
         */
        const val selectedVersionKey = "selected-version"

        const val firstSelectableVersionKey = "first-selectable-version"
    }

    /**
     * Version selected by the user, kept in the saved state
     */
    val selectedVersion: MutableLiveData<Version> = savedStateHandle.getLiveData<Version>(selectedVersionKey)

    /**
     * First version that can be selected, kept in the saved state
     */
    val firstSelectableVersion: MutableLiveData<Version?> = savedStateHandle.getLiveData<Version?>(firstSelectableVersionKey)
}
