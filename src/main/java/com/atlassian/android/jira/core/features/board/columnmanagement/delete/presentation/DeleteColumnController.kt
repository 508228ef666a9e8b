/*
 * Drives the delete-column dialogs and the error snackbar for a board view from a view model.
 * onViewCreated must be called first: it stores the board view, observes delete state and errors,
 * and registers for destruction so the view reference is dropped. Each state change shows the
 * matching dialog, whose buttons and cancel actions report back to the view model, which then
 * confirms, cancels, dismisses or retries the deletion.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.presentation.BoardRecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class DeleteColumnController @Inject constructor(private val viewModel: DeleteColumnViewModelInterface) : LifecycleObserver {

    private var view: BoardRecyclerView? = null
    /**
     * Throws if accessed before onViewCreated or after ON_DESTROY, so dialogs and snackbars can
     * only be built while a view is attached.
     */
    private val requireView get() = view!!

    /**
     * A getter, not a stored builder: each access makes a fresh builder from the current view's
     * context. Tapping the button and cancelling both tell the view model to dismiss the error.
     */
    private val deleteColumnErrorNotEmpty: AlertDialog.Builder
        get() = AlertDialog.Builder(requireView.context)
            .setTitle(R.string.delete_column_error_not_empty_title)
            .setMessage(R.string.delete_column_error_not_empty_body)
            .setPositiveButton(R.string.delete_column_error_not_empty_action) { _, _ -> viewModel.dismissDeleteColumnError() }
            .setCancelable(true)
            .setOnCancelListener { viewModel.dismissDeleteColumnError() }

    private val deleteColumnErrorLast: AlertDialog.Builder
        get() = AlertDialog.Builder(requireView.context)
            .setTitle(R.string.delete_column_error_last_column_title)
            .setMessage(R.string.delete_column_error_last_column_body)
            .setPositiveButton(R.string.delete_column_error_not_empty_action) { _, _ -> viewModel.dismissDeleteColumnError() }
            .setCancelable(true)
            .setOnCancelListener { viewModel.dismissDeleteColumnError() }

    /**
     * Has no positive button here because onStateChanged adds it with the column id taken from the
     * confirmation state.
     */
    private val deleteColumnConfirmation: AlertDialog.Builder
        get() = AlertDialog.Builder(requireView.context)
            .setTitle(R.string.delete_column_confirmation_title)
            .setMessage(R.string.delete_column_confirmation_body)
            .setNegativeButton(R.string.delete_column_confirmation_action_negative) { _, _ -> viewModel.cancelDeleteColumn() }
            .setCancelable(true)
            .setOnCancelListener { viewModel.cancelDeleteColumn() }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        view = null
    }

    fun onViewCreated(lifecycleOwner: LifecycleOwner, boardRv: BoardRecyclerView) {
        view = boardRv

        viewModel.deleteColumnState.observeNonNull(lifecycleOwner, ::onStateChanged)

        // Registering this observer lets onViewDestroyed clear the stored view when the owner is
        // destroyed.
        lifecycleOwner.lifecycle.addObserver(this)

        subscribeToErrors(lifecycleOwner)
    }

    fun onDeleteColumnClicked(columnId: Long) {
        viewModel.checkDeleteColumn(columnId)
    }

    private fun subscribeToErrors(lifecycleOwner: LifecycleOwner) {
        // Retry resubmits the column id carried by the error, skipping the confirmation dialog.
        lifecycleOwner.onEvent(viewModel.deleteColumnError) { error ->
            JiraViewUtils.makeSnackbar(requireView, R.string.delete_column_failed, Snackbar.LENGTH_LONG)
                .setAction(R.string.error_retry) { viewModel.submitDeleteColumn(error.columnId) }
                .show()
        }
    }

    /**
     * Normal shows nothing; each of the other states shows one newly built dialog, so every
     * emission of a showing state opens another dialog.
     */
    private fun onStateChanged(deleteColumnState: DeleteColumnState) {
        when (deleteColumnState) {
            is DeleteColumnState.Normal -> Unit
            is DeleteColumnState.ShowingColumnNotEmpty -> deleteColumnErrorNotEmpty.show()
            is DeleteColumnState.ShowingLastColumnError -> deleteColumnErrorLast.show()
            is DeleteColumnState.ShowingConfirmation -> deleteColumnConfirmation
                .setPositiveButton(R.string.delete_column_confirmation_action_positive) { _, _ ->
                    viewModel.submitDeleteColumn(deleteColumnState.columnId)
                }
                .show()
        }
    }
}
