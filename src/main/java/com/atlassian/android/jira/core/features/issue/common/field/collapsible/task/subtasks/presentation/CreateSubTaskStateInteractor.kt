package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import rx.Observable

/**
 * What the sub-task creation presenter needs from its editor: the draft it holds, a place to keep
 * the latest draft, and the create and cancel actions.
 */
interface CreateSubTaskStateInteractor {

    val state: Observable<CreateSubTaskEditorModel>

    fun save(editorModel: CreateSubTaskEditorModel)

    fun create()

    fun cancel()
}
