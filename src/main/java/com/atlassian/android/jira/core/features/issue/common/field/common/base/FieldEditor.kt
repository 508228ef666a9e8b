package com.atlassian.android.jira.core.features.issue.common.field.common.base

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField

/**
 * This interface is responsible for displaying an editor/interaction from an [IssueField]
 */
interface FieldEditor {

    /**
     * Initialises the base editor for the field to allow editing or interacting of its value.
     */
    fun initEditor(parent: FieldView)

    /**
     * Binds in the data for the editor view for interacting with the field's content.
     *
     * @param existingEdit The latest mutation performed on this field (Pending or Failed)
     */
    fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?)

    /**
     * Called when the [FieldEditor] should no longer be listening for changes.
     */
    fun editorInactive(parent: FieldView, field: IssueField)

    /**
     * Indicates whether or not the [FieldEditor] supports a queueing an [EditRequest] in its current state.
     */
    fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean

    /**
     * Called when the parent [FieldView] has been updated.
     */
    fun onParentUpdated(parent: FieldView)
}
