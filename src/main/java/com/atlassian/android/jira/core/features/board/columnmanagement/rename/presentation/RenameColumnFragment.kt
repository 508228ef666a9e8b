/*
 * Shows a dialog where the user edits a board column's name, validates every edit through the
 * injected view model, and reports either the confirmed name or a cancellation to the injected
 * callback. newInstance stores a serializable Params in the arguments, and params reads it back.
 * onCreateDialog builds the AlertDialog, puts in the starting text, connects text changes to the
 * view model, and observes validation results. Each result sets the error text and enables or
 * disables the Rename button. The typed text is saved under EDITED_NAME and, after recreation,
 * takes priority over the initial name.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.util.android.onTextChange
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.onImeDone
import com.atlassian.android.jira.core.common.internal.util.toggleSoftKeyboard
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import dagger.android.support.AndroidSupportInjection
import java.io.Serializable
import javax.inject.Inject

/**
 * The trace field and its setter exist only to satisfy TraceFieldInterface, and nothing else in
 * the class reads the field.
 */
@Instrumented
class RenameColumnFragment : DialogFragment(), TraceFieldInterface {

    companion object {
        private const val EXTRA_PARAMS = "rename_column_fragment_params"

        private const val EDITED_NAME = "rename_column_fragment_edited_name"

        fun newInstance(
            columnId: Long,
            initialColumnName: String,
            otherColumnNames: List<String>
        ): RenameColumnFragment =
            RenameColumnFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        EXTRA_PARAMS,
                        Params(
                            columnId = columnId,
                            initialColumnName = initialColumnName,
                            otherColumnNames = otherColumnNames
                        )
                    )
                }
            }

        /**
         * Fails if the bundle has no Params stored under EXTRA_PARAMS, so the fragment has to be
         * created through newInstance.
         */
        private fun parseParams(bundle: Bundle): Params =
            bundle.getSerializable(EXTRA_PARAMS) as Params
    }

    data class Params(
        val columnId: Long,
        val initialColumnName: String,
        val otherColumnNames: List<String>
    ) : Serializable

    @JvmField
    var _nr_trace: Trace? = null

    @Inject
    lateinit var fragmentViewModel: RenameColumnFragmentViewModel

    @Inject
    lateinit var callback: Callback

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so fragmentViewModel and callback are already set
        // when the dialog is created later in the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    val params: Params
        get() = parseParams(requireArguments())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated without a parent because the dialog attaches it through setView.
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_rename_column, null, false)
        val textInputLayout: TextInputLayout = view.findViewById(R.id.columnNameTil)
        val nameEditText: SecureTextInputEditText = view.findViewById(R.id.columnNameEt)

        val dialog: AlertDialog = createDialog(view, nameEditText)

        // The initial text is set before configureEditText adds the change listener, so that text
        // is not validated until the user first edits it.
        setInitialValue(savedInstanceState, nameEditText)
        configureEditText(dialog, nameEditText)

        with(fragmentViewModel) {
            // The observer is tied to the fragment's lifecycle, and each result both updates the
            // error shown under the field and gates the Rename button, which is what the keyboard
            // "done" action checks.
            validationResult.observeNonNull(this@RenameColumnFragment) { validationResult ->
                when (validationResult) {
                    RenameColumnFragmentViewModel.ValidationResult.NAME_EXISTS_ERROR -> {
                        textInputLayout.isErrorEnabled = true
                        textInputLayout.error =
                            textInputLayout.stringFor(R.string.boards_column_header_name_exists_error).value
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                    }
                    RenameColumnFragmentViewModel.ValidationResult.EMPTY_ERROR -> {
                        textInputLayout.error =
                            textInputLayout.stringFor(R.string.boards_column_header_name_empty_error).value
                        textInputLayout.isErrorEnabled = true
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                    }
                    RenameColumnFragmentViewModel.ValidationResult.NORMAL -> {
                        textInputLayout.error = null
                        textInputLayout.isErrorEnabled = false
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = true
                    }
                }
            }
        }

        return dialog
    }

    private fun createDialog(
        view: View,
        nameEditText: SecureTextInputEditText
    ): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.action_boards_rename_column)
            .setView(view)
            .setPositiveButton(R.string.rename_column_dialog_button_rename) { _, _ ->
                callback.renameConfirmed(params.columnId, nameEditText.text.toString())
                nameEditText.hideSoftKeyboard()
            }
            .setNegativeButton(R.string.cancel_button) { _, _ ->
                callback.renameCancelled()
                nameEditText.hideSoftKeyboard()
            }
            .setCancelable(false)
            .create()

    private fun setInitialValue(savedInstanceState: Bundle?, nameEditText: SecureTextInputEditText) {
        nameEditText.setText(
            savedInstanceState?.getString(EDITED_NAME) ?: params.initialColumnName
        )
        with(nameEditText) {
            // Puts the cursor at the end of the text so the user can keep typing or delete from
            // the end.
            setSelection(length())
            toggleSoftKeyboard()
            requestFocus()
        }
    }

    private fun configureEditText(
        alertDialog: AlertDialog,
        nameEditText: SecureTextInputEditText
    ) {
        // Every text change is re-validated, and the result reaches the dialog through the
        // validationResult observer.
        nameEditText.onTextChange { text -> fragmentViewModel.onTextChanged(text.toString()) }

        // Pressing "done" on the keyboard confirms the rename when it is allowed
        nameEditText.onImeDone {
            with(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)) {
                // Going through performClick runs the same listener as tapping Rename, so the
                // callback and keyboard hiding happen in one place.
                if (isEnabled) performClick()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The dialog or its field may be missing at this point, and in that case the initial
        // column name is saved instead.
        val value: CharSequence? = dialog?.let { shownDialog ->
            shownDialog.findViewById<SecureTextInputEditText>(R.id.columnNameEt)?.text
        }
        outState.putString(EDITED_NAME, value?.toString() ?: params.initialColumnName)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Receives the dialog's two outcomes. The column id passed to renameConfirmed comes from
     * params, not from the text field.
     */
    interface Callback {
        fun renameConfirmed(columnId: Long, newName: String)
        fun renameCancelled()
    }
}
