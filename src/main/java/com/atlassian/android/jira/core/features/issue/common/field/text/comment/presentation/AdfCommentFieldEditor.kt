/*
 * Edits a comment by opening a fullscreen ADF editor dialog, then turns the saved content into an
 * EditRequest for the parent FieldView. bindEditor builds the editor metadata from the pending
 * edit or the stored comment. It shows the dialog under a tag derived from the field key and
 * attaches save and cancel listeners in the dialog-ready callback. Save flows through onSave to
 * parent.onCompleteEdit, and cancel goes straight to parent.onCancelEdit. editorInactive looks the
 * dialog up by the same tag, swaps in no-op listeners and dismisses it synchronously.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfMeta
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import javax.inject.Inject

/**
 * Provides a [FieldEditor] for a comment field on an issue.
 */
class AdfCommentFieldEditor @Inject constructor(private val fragmentManager: FragmentManager) : FieldEditor {

    /**
     * A pending edit's body takes precedence over the stored comment, so reopening the editor
     * resumes the unsaved change.
     */
    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        val content = if (existingEdit?.request != null) {
            existingEdit.getRequestAs<CommentField>().comment.body
        } else {
            field.comment.body
        }

        val headerString: String = parent.resources.getString(R.string.field_view_simplified_comment_header)
        val projectKey = field.commentField.projectKey
        // Unlike the display, this always uses the issue id from the comment field, with no
        // issue-key fallback.
        val idOrKey = IdOrKey.IssueIdOrKey.IssueId(field.commentField.issueId)
        val adfDocument = content.toJson()
        val meta = FullscreenAdfMeta(headerString, projectKey, idOrKey, adfDocument)

        // Tagging per field keeps dialogs for different fields apart. editorInactive relies on
        // this same tag to find the dialog again.
        fragmentManager.showDialogFragment(
            getEditorDialogTag(field),
            fragmentCreator = {
                FullscreenAdfEditorFragment.newInstance(meta)
            },
            onDialogReady = { fragment: FullscreenAdfEditorFragment ->
                fragment.setListener(
                    { jsonContent: Content -> onSave(parent, field, jsonContent) },
                    parent::onCancelEdit
                )
            }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // The safe cast means a missing fragment, or one of another type under this tag, leaves
        // nothing to do.
        val fullscreenAdfEditorFragment = fragmentManager.findFragmentByTag(getEditorDialogTag(field)) as? FullscreenAdfEditorFragment
        if (fullscreenAdfEditorFragment != null) {
            // Listeners are replaced with no-ops before dismissing, so any callback fired during
            // or after dismissal reaches no FieldView.
            fullscreenAdfEditorFragment.setListener({ }, { })
            fullscreenAdfEditorFragment.dismiss()
            // Runs the dismissal now, so the fragment is already removed when this method returns
            // and a later lookup by tag will not find it.
            fragmentManager.executePendingTransactions()
        }
    }

    private fun onSave(parent: FieldView, field: IssueField, content: Content) {
        // The copies keep every other field and comment value and replace only the body with the
        // editor's content. The request is typed UPDATE.
        val request =
            EditRequest(
                IssueFieldId.COMMENT,
                field.commentField.copy(
                    comment = field.comment.copy(
                        body = content
                    )
                ),
                true,
                EditRequest.EditType.UPDATE
            )
        parent.onCompleteEdit(request)
    }

    /**
     * For example, a field key "comment" gives "ADF_COMMENT_FRAGMENT_TAGcomment".
     */
    private fun getEditorDialogTag(field: IssueField): String {
        return ADF_COMMENT_FRAGMENT_TAG + field.key
    }

    /**
     * Intentionally left blank. Comment fields do not hold an internal state so can be shown at any time.
     * Returns true to indicate a new edit request can be shown to this FieldView
     */
    @Suppress("EmptyFunctionBlock")
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    /**
     * Intentionally left blank. Comment fields do not hold an internal state
     */
    override fun initEditor(parent: FieldView) {
    }

    /**
     * Intentionally left blank. Comment fields do not hold an internal state.
     */
    override fun onParentUpdated(parent: FieldView) {
    }
}

private const val ADF_COMMENT_FRAGMENT_TAG = "ADF_COMMENT_FRAGMENT_TAG"
