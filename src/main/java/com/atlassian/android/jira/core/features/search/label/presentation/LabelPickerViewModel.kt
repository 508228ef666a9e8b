/*
 * Contract between the label picker fragment and its state holder: the fragment calls the search
 * and selection methods and draws what labelState emits.
 */
package com.atlassian.android.jira.core.features.search.label.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface LabelPickerViewModel {

    val labelState: LiveData<PickerViewModelState<SearchLabel>>

    fun onCleared()

    fun labelSearch(query: String)

    fun addSelectedLabel(label: SearchLabel)

    fun removeSelectedLabel(label: SearchLabel)

    fun clearLabels()
}
