package com.atlassian.android.jira.core.features.search.reporter.presentation

import androidx.lifecycle.LiveData
import com.atlassian.jira.feature.issue.filter.bar.models.SearchReporter
import com.atlassian.jira.infrastructure.ui.components.bottomsheet.picker.PickerViewModelState

interface ReporterPickerViewModel {

    val reporterState: LiveData<PickerViewModelState<SearchReporter>>

    fun reporterSearch(query: String)

    fun addSelectedReporter(reporter: SearchReporter)

    fun removeSelectedReporter(reporter: SearchReporter)

    fun clearReporters()

    /**
     * The owner must call this; the implementation cancels its coroutine scope here, stopping any
     * pending search.
     */
    fun onCleared()
}
