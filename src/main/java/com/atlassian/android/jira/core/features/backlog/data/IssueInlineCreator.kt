package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Event
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.Intent
import com.atlassian.android.jira.core.features.backlog.data.IssueInlineEditor.State
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Implementation of InlineEditor that is able to create an issue and provide information to the referencing parties on
 * the lifecycle of the creation process.
 */
class IssueInlineCreator(
    issueTypes: Observable<List<IssueType>>,
    private val showIssueTypeTooltip: Boolean
) : IssueInlineEditor {

    private val intents = PublishSubject.create<Intent>()

    /**
     * replay(1) with refCount shares one scan between model.state and events, so Submit reads the
     * latest edit. Errors go to events instead of ending this stream.
     */
    private val state: Observable<State.Editing> = issueTypes
        .flatMap { start(it) }
        .replay(1)
        .refCount()
        .doOnError { eventPublishSubject.onError(it) }
        .onErrorResumeNext(Observable.empty()) // Don't propagate out

    private val eventPublishSubject = PublishSubject.create<Event>()
    /**
     * Emits only on Submit or Cancel, and completes after the Cancel event is sent. A Submit gives
     * an Edit only if the latest state that is not a reset has a non-empty summary and has not
     * been submitted already.
     */
    override val events = intents.filter { it == Intent.Submit || it == Intent.Cancel }
        //We want to finish once we have emitted a cancellation event downstream
        .takeUntil { it == Intent.Cancel }
        .publish { intents ->
            var lastSubmitted: State.Editing? = null
            Observable.merge(
                intents.filter { it == Intent.Submit }
                    .withLatestFrom(state.filter { !it.isReset }) { _, it -> it }
                    .filter { it !== lastSubmitted && it.summary != "" }
                    .doOnNext { lastSubmitted = it }
                    .map {
                        Event.Edit(issueType = it.issueType, summary = it.summary)
                    },
                intents.filter { it == Intent.Cancel }.map { Event.Cancel },
                eventPublishSubject
            )
        }

    override val model = object : IssueInlineEditor.Model {
        override val onIntent: (Intent) -> Unit = {
            intents.onNext(it)
        }

        // Events pushed here are merged into events alongside Submit and Cancel.
        override val listener: (Event) -> Unit = {
            eventPublishSubject.onNext(it)
        }

        // Initializing is shown until the issue types arrive.
        override val state: Observable<State> = this@IssueInlineCreator.state
            .cast(State::class.java)
            .startWith(State.Initializing)
    }

    /**
     * An empty issueTypes list throws here, and that error reaches events.
     */
    private fun start(issueTypes: List<IssueType>): Observable<State.Editing> {
        return intents
            .scan(
                State.Editing(
                    issueTypes = issueTypes,
                    issueType = issueTypes.first(),
                    summary = "",
                    isReset = false,
                    showIssueTypeTooltip = showIssueTypeTooltip
                )
            ) { state, intent ->
                when (intent) {
                    is Intent.SetIssueType -> state.copy(issueType = intent.value, isReset = false)
                    is Intent.SetSummary -> state.copy(summary = intent.value, isReset = false)
                    // Clears the summary for the next entry but keeps the chosen issue type.
                    Intent.Submit, Intent.Cancel -> state.copy(summary = "", isReset = true)
                }
            }

    }
}
