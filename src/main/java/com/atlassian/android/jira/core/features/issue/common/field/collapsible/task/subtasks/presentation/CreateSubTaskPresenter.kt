/*
 * Builds the sub-task editor's view models from two inputs: repository state and user events. Each
 * input becomes a function from the current editor model to a new model plus a flag, and scan
 * applies these in arrival order, starting from a default model that it also emits. Each distinct
 * result is saved back through the interactor and then mapped to a view model. Save is enabled
 * only when there is a non-empty summary and a selected issue type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import rx.Observable

class CreateSubTaskPresenter(private val interactor: CreateSubTaskStateInteractor) {

    fun updates(uiEvents: Observable<UiEvent>): Observable<CreateSubTaskViewModel> {
        return Observable.merge(
            mapStateFromRepository(),
            mapUiEvents(uiEvents)
        )
            .scan(CreateSubTaskEditorModel() to false) { (model), update -> update(model) }
            .distinctUntilChanged()
            .doOnNext { interactor.save(it.first) }
            .map { (model, updateSummary) ->
                CreateSubTaskViewModel(
                    summary = model.summary,
                    issueTypes = model.issueTypes,
                    selectedIssueType = model.selectedIssueType,
                    isSaveEnabled = model.summary.isNotEmpty() && model.selectedIssueType != null,
                    updateSummary = updateSummary
                )
            }
    }

    /**
     * The flag is true only when repository state brings a different summary. For example, current
     * "a" and repository "b" give (repository model, true), so the view overwrites its text; equal
     * summaries give false.
     */
    private fun mapStateFromRepository(): Observable<(CreateSubTaskEditorModel) -> Pair<CreateSubTaskEditorModel, Boolean>> {
        return interactor.state
            .map { model: CreateSubTaskEditorModel ->
                { currentModel: CreateSubTaskEditorModel ->
                    model to (currentModel.summary != model.summary)
                }
            }
    }

    private fun mapUiEvents(uiEvents: Observable<UiEvent>): Observable<(CreateSubTaskEditorModel) -> Pair<CreateSubTaskEditorModel, Boolean>> {
        return uiEvents.map { uiEvents ->
            when (uiEvents) {
                is UiEvent.SummaryChanged -> { model: CreateSubTaskEditorModel -> model.copy(summary = uiEvents.summary) to false }
                is UiEvent.IssueTypeSelected -> { model: CreateSubTaskEditorModel -> model.copy(selectedIssueType = uiEvents.issueType) to false }
                // create() runs when scan applies this function, not when the event is mapped; the
                // model passes through unchanged.
                UiEvent.SaveClicked -> { model: CreateSubTaskEditorModel ->
                    interactor.create()
                    model to false
                }
                UiEvent.CancelClicked -> { model: CreateSubTaskEditorModel ->
                    interactor.cancel()
                    model to false
                }
                else -> { model: CreateSubTaskEditorModel ->
                    model to false // no-op
                }
            }
        }
    }
}
