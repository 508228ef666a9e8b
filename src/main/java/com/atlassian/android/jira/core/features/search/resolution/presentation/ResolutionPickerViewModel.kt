/*
 * Contract the resolution picker fragment uses: it reads resolutionState and sends searches and
 * selection changes.
 */
package com.atlassian.android.jira.core.features.search.resolution.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

internal interface ResolutionPickerViewModel {

    /**
     * Carries both the visible picker state and the selected resolutions.
     */
    val resolutionState: LiveData<PickerViewModelState<SearchResolution>>

    fun addSelectedResolution(resolution: SearchResolution)

    fun removeSelectedResolution(resolution: SearchResolution)

    fun clearResolutions()

    fun resolutionSearch(query: String)

    /**
     * The default implementation cancels its coroutine scope here.
     */
    fun onCleared()
}
