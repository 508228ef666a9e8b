/*
 * Links the column-limit view model to a host screen. onViewCreated stores the fragment manager
 * and snackbar view and subscribes to the view model's open and error events. Those events open
 * the edit dialog or show a retry snackbar. The dialog's confirm and cancel callbacks are
 * forwarded back to the view model. On ON_DESTROY the stored views are cleared, so later events
 * are dropped rather than shown.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.board.R
import com.google.android.material.snackbar.Snackbar

class UpdateColumnLimitController(
    private val viewModel: UpdateColumnLimitViewModel
) : LifecycleObserver, UpdateColumnLimitFragment.Callback {

    /**
     * Nullable because it is only set between onViewCreated and ON_DESTROY.
     */
    private var fragmentManager: FragmentManager? = null
    private var snackBarTargetView: View? = null

    /**
     * This must be called before events can be handled; without it both stored references stay
     * null and nothing is shown.
     */
    fun onViewCreated(
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
        snackBarTargetView: View
    ) {
        this.fragmentManager = fragmentManager
        this.snackBarTargetView = snackBarTargetView
        lifecycleOwner.lifecycle.addObserver(this)
        // Event delivery is tied to lifecycleOwner, so the dialog and snackbar are only triggered
        // while that owner is active.
        lifecycleOwner.onEvent(viewModel.openUpdateColumnLimitEvent, ::showRenameColumnFragment)
        lifecycleOwner.onEvent(viewModel.updateColumnLimitError, ::showRenameColumnError)
    }

    private fun showRenameColumnFragment(event: UpdateColumnLimitViewModel.OpenUpdateColumnLimitEvent) {
        // The null check skips showing the dialog once the view is destroyed; requireNotNull then
        // only re-reads the field.
        if (fragmentManager != null) {
            val fragment = UpdateColumnLimitFragment.newInstance(event.columnId, event.minLimit, event.maxLimit)
            fragment.show(requireNotNull(fragmentManager), TAG)
        }
    }

    private fun showRenameColumnError(event: UpdateColumnLimitViewModel.UpdateColumnLimitError) {
        // With no target view the error is dropped silently.
        snackBarTargetView?.let {
            JiraViewUtils.makeSnackbar(it, R.string.rename_column_failed, Snackbar.LENGTH_LONG)
                .setAction(R.string.error_retry) {
                    // Retry resends exactly the column and limits carried by the failed event, not
                    // any newer input.
                    viewModel.updateColumnLimitConfirmed(event.columnId, event.minLimit, event.maxLimit)
                }
                .show()
        }
    }

    fun onUpdateColumnLimitClicked(columnId: Long) {
        viewModel.onUpdateColumnLimitClicked(columnId)
    }

    override fun updateColumnLimitConfirmed(columnId: Long, minLimit: Int?, maxLimit: Int?) {
        viewModel.updateColumnLimitConfirmed(columnId, minLimit, maxLimit)
    }

    override fun updateColumnLimitCancelled() {
        viewModel.onUpdateColumnCanceled()
    }

    /**
     * Clears references to views so the controller, which can outlive the view, does not hold them
     * after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        fragmentManager = null
        snackBarTargetView = null
    }
}

private const val TAG = "UPDATE_COLUMN_LIMIT_FRAGMENT_TAG"
