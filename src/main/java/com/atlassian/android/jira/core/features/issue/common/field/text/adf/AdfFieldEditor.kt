/*
 * Edits an issue field's ADF content in a fullscreen dialog fragment and reports the result back
 * to the owning FieldView. bindEditor chooses the starting content, packs it as JSON with the
 * field title, project key and issue key, and shows the dialog under a per-field tag. The dialog's
 * save listener turns the new content into an UPDATE EditRequest via onCompleteEdit, and its
 * cancel listener calls onCancelEdit. editorInactive looks the dialog up by the same tag, detaches
 * both listeners and dismisses it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfEditorFragment
import com.atlassian.android.jira.core.features.issue.editor.fullscreen.FullscreenAdfMeta
import com.atlassian.android.jira.core.features.issue.editor.media.emptyCollections
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import javax.inject.Inject

internal class AdfFieldEditor @Inject constructor(
    private val issueScreenState: IssueScreenState,
    private val fragmentManager: FragmentManager
) : FieldEditor {

    /**
     * Every new edit is accepted, whatever the field or any pending edit.
     */
    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean =
        true

    override fun initEditor(parent: FieldView) {
    }

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // A pending edit is used only when it carries a request payload; an edit with a null
        // request falls back to the field's stored content, which may itself be null.
        val content: Content? = if (existingEdit != null && existingEdit.request != null) {
            existingEdit.getRequestAs(Content::class.java)
        } else {
            field.getContentFromField()
        }

        val meta = FullscreenAdfMeta(
            field.title.orEmpty(),
            issueScreenState.requireProject.key,
            IdOrKey.IssueIdOrKey.IssueKey(field.issueKey.orEmpty()),
            content?.toJson()
        )

        // The last lambda receives the fragment and wires its listeners, so save and cancel reach
        // this editor's parent and field.
        fragmentManager.showDialogFragment(
            field.getEditorDialogTag(),
            {
                FullscreenAdfEditorFragment.newInstance(
                    meta
                )
            },
            {
                it.setListener(
                    { content -> onSave(parent, field, content) },
                    { parent.onCancelEdit() }
                )
            }
        )
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // Listeners are swapped for no-ops before dismissing, so callbacks arriving after the
        // editor went inactive no longer reach the parent; the cast throws if the tagged fragment
        // is some other type.
        fragmentManager.findFragmentByTag(field.getEditorDialogTag())?.apply {
            (this as FullscreenAdfEditorFragment).apply {
                setListener({}, {})
            }.dismiss()

            // Runs the dismissal transaction now instead of on a later pass of the fragment
            // manager.
            this@AdfFieldEditor.fragmentManager.executePendingTransactions()
        }
    }

    override fun onParentUpdated(parent: FieldView) {
    }

    private fun onSave(parent: FieldView, field: IssueField, content: Content) {
        parent.onCompleteEdit(
            EditRequest(field.key, content, true, EditRequest.EditType.UPDATE)
        )
    }

    /**
     * Null content stays null; otherwise emptyCollections is applied to the parsed Content.
     */
    private fun IssueField.getContentFromField(): Content? = getNullableContentAs(
        Content::class.java
    )?.emptyCollections()

    /**
     * Appends the field key to the prefix, so key "description" gives
     * "ADF_FRAGMENT_TAGdescription" and each field gets its own dialog tag.
     */
    private fun IssueField.getEditorDialogTag() = "$ADF_FRAGMENT_TAG$key"
}
