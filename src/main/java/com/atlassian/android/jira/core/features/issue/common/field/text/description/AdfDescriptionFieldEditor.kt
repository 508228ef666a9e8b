/*
 * Opens the issue description in a fullscreen rich-text dialog and returns the saved rich-text
 * content to the field view as a description update. bindEditor builds the dialog's metadata and
 * shows it under ADF_DESCRIPTION_FRAGMENT_TAG; the dialog's save and cancel callbacks go back to
 * the parent FieldView. editorInactive finds the same tagged dialog, detaches its callbacks and
 * dismisses it. The tag is the only link between the two, so both must keep using the same
 * constant.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getAdf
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

internal const val ADF_DESCRIPTION_FRAGMENT_TAG = "ADF_DESCRIPTION_FRAGMENT_TAG"

internal class AdfDescriptionFieldEditor @Inject constructor(
    private val issueScreenState: IssueScreenState,
    private val fragmentManager: FragmentManager
) : FieldEditor {
    override fun bindEditor(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ) {
        // A pending edit's content wins over the field's stored description, so reopening the
        // editor restores unsaved changes instead of the server value.
        val existingContent = if (existingEdit?.request != null) {
            existingEdit.getRequestAs<Content>()
        } else {
            getContentFromField(field)
        }
        val meta = FullscreenAdfMeta(
            title = field.title.orEmpty(),
            projectKey = issueScreenState.requireProject.key,
            issueIdOrKey = IdOrKey.IssueIdOrKey.IssueKey(field.issueKey ?: ""),
            adfContent = existingContent?.toJson()
        )
        // The first lambda builds the dialog from meta. The trailing lambda attaches the
        // callbacks, so saves and cancels reach this parent.
        fragmentManager.showDialogFragment(
            ADF_DESCRIPTION_FRAGMENT_TAG,
            {
                FullscreenAdfEditorFragment.newInstance(meta)
            }
        ) {
            // Save goes through onSave so the content is wrapped as a description edit. Cancel
            // only tells the parent to leave edit mode.
            it.setListener(
                onSave = { newValue: Content ->
                    this@AdfDescriptionFieldEditor.onSave(parent, newValue)
                },
                onCancel = {
                    parent.onCancelEdit()
                }
            )
        }
    }

    override fun editorInactive(parent: FieldView, field: IssueField) {
        // The fragment is looked up by the shared tag. If no dialog is showing, the lookup is null
        // and nothing happens.
        val oldFragment = fragmentManager.findFragmentByTag(ADF_DESCRIPTION_FRAGMENT_TAG) as FullscreenAdfEditorFragment?
        oldFragment?.apply {
            // Callbacks are replaced with no-ops before dismissing, so closing the dialog here
            // cannot report a save or cancel to the parent.
            setListener(
                onSave = { },
                onCancel = { }
            )
            dismiss()
            // Runs the dismissal at once rather than queueing it, so the tagged fragment is
            // already removed before any later lookup by the same tag.
            this@AdfDescriptionFieldEditor.fragmentManager.executePendingTransactions()
        }
    }

    override fun acceptNewEdit(
        parent: FieldView,
        field: IssueField,
        existingEdit: EditRequest?
    ): Boolean {
        // Every new edit is accepted, whatever edit already exists.
        return true
    }

    override fun onParentUpdated(parent: FieldView) {
        //NOOP
    }

    override fun initEditor(parent: FieldView) {
        //NOOP
    }

    private fun onSave(parent: FieldView, content: Content) {
        // The saved content is sent as an UPDATE edit of the DESCRIPTION field.
        parent.onCompleteEdit(EditRequest(IssueFieldId.DESCRIPTION, content, true, EditRequest.EditType.UPDATE))
    }

    private fun getContentFromField(field: IssueField): Content? {
        // Yields null when the field does not hold DescriptionContent, and the editor then opens
        // with no initial content.
        return (field.content as? DescriptionField.DescriptionContent)?.getAdf()
    }
}
