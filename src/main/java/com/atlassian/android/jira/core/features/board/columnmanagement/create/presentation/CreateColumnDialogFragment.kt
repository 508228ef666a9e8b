/*
 * Dialog that collects a new column name and asks the view model to create the column. Text edits
 * go to columnNameChanged, and both the keyboard Done action and the positive button call
 * createColumn. Each createColumnState update runs render, which swaps the input and buttons for a
 * progress bar while loading and otherwise shows the error text and the button's enabled state. A
 * ColumnCreated event hides the keyboard and dismisses the dialog, while the negative button and
 * cancel both report onCancel. Views are looked up through the dialog on every access instead of
 * being kept in fields.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.android.jira.core.common.internal.util.android.onTextChange
import com.atlassian.android.jira.core.common.internal.util.toggleSoftKeyboard
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.FragmentCreateColumnBinding
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Instrumented
class CreateColumnDialogFragment : AppCompatDialogFragment(), TraceFieldInterface {

    /**
     * Stores whatever trace _nr_setTrace receives; nothing else in this class reads it.
     */
    @JvmField
    var _nr_trace: Trace? = null

    @Inject
    lateinit var viewModel: CreateColumnViewModelInterface

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    /**
     * Injection happens here so viewModel and errorDelegate are set before onCreateDialog uses
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * Runs on every start, so the screen is tracked again each time the dialog comes back to the
     * foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel.trackScreen()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FragmentCreateColumnBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val addColumnNameEt = binding.addColumnNameEt

        addColumnNameEt.onTextChange {
            viewModel.columnNameChanged(it.toString())
        }

        // Returning false lets the default editor action handling still run after createColumn.
        binding.addColumnNameEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.createColumn()
            }
            false
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.boards_add_column)
            .setView(binding.root)
            .setPositiveButton(R.string.boards_add_column_positive_button) { dialog, which ->
                // Empty listener; the real one is set on show so a click doesn't dismiss the dialog
            }
            .setNegativeButton(R.string.boards_add_column_negative_button) { dialog, which ->
                viewModel.onCancel()
                hideKeyboard()
            }
            .setCancelable(false)
            .create()

        // AlertDialog buttons exist only once the dialog is shown, so the positive click listener
        // is attached here, replacing the default one that would dismiss the dialog.
        dialog.setOnShowListener {
            positiveButton.setOnClickListener {
                viewModel.createColumn()
            }
        }

        viewModel.createColumnState.observeNonNull(this) { render(it) }

        addColumnNameEt.toggleSoftKeyboard()
        // Places the cursor after any text already in the field.
        addColumnNameEt.setSelection(addColumnNameEt.length())

        handleEvents()

        return dialog
    }

    /**
     * Does the same as the negative button: the keyboard is hidden and the view model told before
     * the default cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        hideKeyboard()
        viewModel.onCancel()
        super.onCancel(dialog)
    }

    private fun handleEvents() {
        onEvent(viewModel.createColumnEvents) {
            when (it) {
                is CreateColumnViewModelInterface.Event.ColumnCreated -> {
                    hideKeyboard()
                    dismiss()
                }
            }
        }
    }

    /**
     * The error text appears only when hasError is set, and the positive button is enabled only
     * for a valid name; neither is updated while loading.
     */
    private fun render(state: CreateColumnState) {
        if (state.isLoading) {
            updateInputViewsVisibility(false)
            ViewUtils.visibleIf(true, progressBar)
            isCancelable = true
        } else {
            updateInputViewsVisibility(true)
            ViewUtils.visibleIf(false, progressBar)
            isCancelable = false

            textInputLayout.error = if (state.hasError) getString(R.string.boards_add_column_error) else null
            positiveButton.isEnabled = state.isColumnNameValid()
        }
    }

    private fun updateInputViewsVisibility(visible: Boolean) {
        ViewUtils.visibleIf(visible, textInputLayout)
        ViewUtils.visibleIf(visible, positiveButton)
        ViewUtils.visibleIf(visible, negativeButton)
    }

    private fun hideKeyboard() {
        // The binding exists only inside onCreateDialog, so the field is found through the dialog
        // by its id.
        requireDialog().findViewById<View>(R.id.addColumnNameEt).hideSoftKeyboard()
    }

    /**
     * These getters call requireDialog on every access, which throws if the fragment has no
     * dialog.
     */
    private val textInputLayout: TextInputLayout
        get() = requireDialog().findViewById(R.id.addColumnNameTil)

    private val progressBar: View
        get() = requireDialog().findViewById(R.id.createColumnLoading)

    private val positiveButton: Button
        get() = (requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)

    private val negativeButton: Button
        get() = (requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
}
