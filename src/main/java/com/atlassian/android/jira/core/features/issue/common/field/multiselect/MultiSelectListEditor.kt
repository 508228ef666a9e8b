/*
 * Edits a multi-option issue field through a modal dialog. bindEditor asks the delegate for the
 * current selection, matches it by id against the field's allowed values, and shows a dialog
 * tagged with the field key. Each change in the dialog is turned by the delegate into an
 * EditRequest and reported as an incomplete edit. Done commits the edit and a cancel cancels it.
 * editorInactive finds the same tagged dialog, detaches its callbacks and dismisses it at once.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.util.showDialogFragment
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

/**
 * A common editor for issue fields that handles an array of options
 */
open class MultiSelectListEditor(
    private val fragmentManager: FragmentManager,
    private val delegate: Delegate
) : FieldEditor {

    /**
     * Used to handle the operations which cannot be done in MultiSelectListEditor.
     * These operations are dependent on implementation/data type of the Field.
     */
    interface Delegate {

        /**
         * Returns the values to show as selected, taken from a pending request when one is given.
         */
        fun getSelectedOptions(field: IssueField, request: EditRequest?): Set<IssueFieldValue>

        fun createEditRequest(field: IssueField, selectedValues: Set<IssueFieldValue>): EditRequest
    }

    object DefaultDelegate : Delegate {
        override fun getSelectedOptions(field: IssueField, request: EditRequest?): Set<IssueFieldValue> {
            // Prefers the pending request's value over the field content; if neither yields a
            // collection, nothing is selected.
            return field.getRequestElseContentAs<Collection<IssueFieldValue>>(request)?.toSet() ?: emptySet()
        }

        override fun createEditRequest(field: IssueField, selectedValues: Set<IssueFieldValue>): EditRequest {
            val editValue = selectedValues
            // The whole selected set is sent as the new field value in an UPDATE request.
            return EditRequest(field.key, editValue, true, EditRequest.EditType.UPDATE)
        }
    }

    /**
     * The injected constructor always uses DefaultDelegate.
     */
    @Inject constructor(fragmentManager: FragmentManager) : this(fragmentManager, DefaultDelegate)

    override fun initEditor(parent: FieldView) {
        // no editor specific initializations
    }

    override fun acceptNewEdit(parent: FieldView, field: IssueField, existingEdit: EditRequest?): Boolean = true

    override fun bindEditor(parent: FieldView, field: IssueField, existingEdit: EditRequest?) {
        // Only ids are kept, so the selection is matched by id rather than by object equality.
        val checkedItems = delegate.getSelectedOptions(field, existingEdit)
            .toList()
            .map { it.id }
            .toCollection(ArrayList())

        val options = field.requireEditMeta().allowedValues
        // Example: a selection with ids 1 and 3 against allowed ids 1, 2 and 3 selects the allowed
        // values 1 and 3. A selected id that is not among the allowed values is dropped.
        val selectedOptions = options.filter { checkedItems.contains(it.id) }.toSet()
        val data = MultiSelectData(field.title.orEmpty(), selectedOptions, options)

        // Because the tag includes the field key, editorInactive can later find this field's
        // dialog by tag.
        fragmentManager.showDialogFragment(getEditorDialogTag(field), { MultiSelectListDialog() }) { multiSelectListDialog ->
            multiSelectListDialog.bind(
                multiSelectData = data,
                onSave = { parent.onCommitEdit() },
                onCancel = { parent.onCancelEdit() },
                onEdit = { selectedIssueFieldValues ->
                    val editRequest = delegate.createEditRequest(field, selectedIssueFieldValues)
                    parent.onIncompleteEdit(editRequest)
                }
            )
        }
    }

    override fun onParentUpdated(parent: FieldView) {
        // no editor specific initializations
    }

    /**
     * Once user interacts with a different field, the existing view of this field's editor
     * should become inactive.
     */
    override fun editorInactive(parent: FieldView, field: IssueField) {
        (fragmentManager.findFragmentByTag(getEditorDialogTag(field)) as? MultiSelectListDialog)?.apply {
            // Callbacks are cleared first so dismissing the dialog does not commit or cancel the
            // edit on the parent.
            this.onSave = null
            this.onCancel = null
            dismiss()
            // Runs the dismiss transaction now, so the dialog is gone before this method returns.
            this@MultiSelectListEditor.fragmentManager.executePendingTransactions()
        }
    }

    private fun getEditorDialogTag(field: IssueField) = "$MULTI_SELECT_LIST_DIALOG_FRAGMENT${field.key}"

    companion object {
        /**
         * Class.toString adds a "class " prefix to the qualified class name, and the field key is
         * appended after this suffix.
         */
        private val MULTI_SELECT_LIST_DIALOG_FRAGMENT: String =
            MultiSelectListEditor::class.java.toString() + ".MULTI_SELECT_LIST_DIALOG_FRAGMENT"
    }
}
