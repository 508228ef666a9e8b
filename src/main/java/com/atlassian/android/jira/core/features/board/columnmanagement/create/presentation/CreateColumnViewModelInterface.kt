/*
 * Contract for the add-column screen: it observes form state and one-off events, and forwards name
 * edits, submit, cancel and screen tracking to the view model.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation

import androidx.lifecycle.LiveData

import com.atlassian.android.jira.core.arch.EventLiveData

interface CreateColumnViewModelInterface {

    val createColumnState: LiveData<CreateColumnState>
    val createColumnEvents: EventLiveData<Event>

    fun createColumn()

    fun columnNameChanged(name: String)

    fun onCancel()

    fun trackScreen()

    sealed class Event {
        object ColumnCreated : Event()
    }
}
