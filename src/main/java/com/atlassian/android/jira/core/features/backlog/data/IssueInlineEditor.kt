/*
 * Describes an inline issue editor in an intent/state style: the view sends Intent values through
 * Model.onIntent, the Model publishes an Observable of State that is either Initializing or
 * Editing, and outcomes such as an edit, a cancel or a dismissed tooltip reach the caller as Event
 * values via the listener and the events stream.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import rx.Observable

/**
 * An interface representing the UI state for an inline edit view.
 */
interface IssueInlineEditor {

    val events: Observable<out Event>
    val model: Model

    sealed class Event {
        data class Edit(val summary: String, val issueType: IssueType) : Event()
        object Cancel : Event()
        object TooltipDismissed : Event()
    }

    sealed class Intent {
        object Submit : Intent()
        object Cancel : Intent()
        data class SetSummary(val value: String) : Intent()
        data class SetIssueType(val value: IssueType) : Intent()
    }

    sealed class State {
        object Initializing : State()
        /**
         * Holds the current summary and selected type, plus the list of types that can be picked.
         */
        data class Editing(
            val summary: String,
            val issueType: IssueType,
            val issueTypes: List<IssueType>,
            val isReset: Boolean,
            val showIssueTypeTooltip: Boolean
        ) : State()
    }

    interface Model {

        val onIntent: (Intent) -> Unit
        val listener: (Event) -> Unit

        val state: Observable<State>

    }

}
