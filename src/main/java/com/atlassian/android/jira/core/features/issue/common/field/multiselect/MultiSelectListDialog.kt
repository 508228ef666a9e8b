/*
 * A dialog fragment that hosts a MultiSelectListEditorView and forwards its events to callbacks.
 * The view is created in onCreateDialog, so bind can hand the data and onEdit to the view only
 * after that has run; before then, bind stores only the save and cancel callbacks. The Done button
 * triggers onSave and then hides the keyboard. A cancel, such as a back press or an outside tap,
 * triggers onCancel. Both callbacks are nullable so the owning editor can detach them before
 * dismissing the dialog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Modal for selecting multiple values from a list of options
 */
class MultiSelectListDialog : AppCompatDialogFragment() {

    /**
     * Set by bind and cleared by the editor when the field becomes inactive; while null, the Done
     * button reports nothing.
     */
    var onSave: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Null until onCreateDialog runs, which is why bind and the Done handler use safe calls.
     */
    private var multiSelectListEditorView: MultiSelectListEditorView? = null

    fun bind(
        multiSelectData: MultiSelectData,
        onSave: () -> Unit,
        onCancel: () -> Unit,
        onEdit: (Set<IssueFieldValue>) -> Unit
    ) {
        this.onSave = onSave
        this.onCancel = onCancel
        multiSelectListEditorView?.bind(multiSelectData, onEdit)
    }

    /**
     * Runs only on a cancel, not when the Done button closes the dialog, so a save never also
     * reports a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contextM3 = requireContext().asMaterial3(true)

        // The view is built with the Material 3 context so it is styled like the dialog that
        // contains it.
        multiSelectListEditorView = MultiSelectListEditorView(contextM3)

        return MaterialAlertDialogBuilder(contextM3)
            .setView(multiSelectListEditorView)
            .setPositiveButton(R.string.issue_field_dialog_done_button) { _, _ ->
                onSave?.invoke()
                multiSelectListEditorView?.hideSoftKeyboard()
            }
            .create()
            .apply {
                // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the editor
                // content stays visible above it.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
    }
}
