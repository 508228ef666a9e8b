/*
 * Serves as a FieldEditor that never opens an editor. It keeps no state, and its only result is
 * acceptNewEdit returning false.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

/**
 * FieldEditor that shows no editor and never accepts a new edit.
 */
class NoOpFieldEditor @Inject constructor() : FieldEditor {

    override fun initEditor(parent: FieldView) {
        // No-op
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // No-op
    }

    /**
     * Returns false for every field and existing edit, so callers never get a new edit from this
     * editor.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = false

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // No-op
    }

    override fun onParentUpdated(parent: FieldView) {
        // No-op
    }
}
