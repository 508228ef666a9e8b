/*
 * Defines what the reporter picker needs from its view model: observable picker state, query
 * input, add, remove and clear selection, plus onCleared for teardown.
 */
package com.atlassian.android.jira.core.features.search.reporter.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState

interface ReporterPickerViewModel {

    val reporterState: LiveData<PickerViewModelState<SearchReporter>>

    fun reporterSearch(query: String)

    fun addSelectedReporter(reporter: SearchReporter)

    fun removeSelectedReporter(reporter: SearchReporter)

    fun clearReporters()

    fun onCleared()
}
