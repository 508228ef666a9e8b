/*
 * Links the board screen to the rename column flow. Clicks go to the view model. Its open events
 * make the controller show a RenameColumnFragment dialog, and its error events show a snackbar
 * whose retry resends the same name. The controller is also the dialog's callback and passes
 * confirm and cancel back to the view model. onViewCreated must run before any event can be shown,
 * because it stores the fragment manager and target view. Both are cleared on destroy so the view
 * is not held.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.board.R

/**
 * Tag under which the dialog fragment is added to the fragment manager.
 */
private const val TAG = "RENAME_COLUMN_FRAGMENT_TAG"

/**
 * Shows the rename column dialog and the rename error snackbar driven by [RenameColumnViewModel].
 */
class RenameColumnController(
    private val viewModel: RenameColumnViewModel
) : LifecycleObserver, RenameColumnFragment.Callback {

    private var fragmentManager: FragmentManager? = null
    private var snackBarTargetView: View? = null

    fun onRenameColumnClicked(columnId: Long) {
        viewModel.onRenameClicked(columnId)
    }

    fun onViewCreated(lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager, snackBarTargetView: View) {
        this.fragmentManager = fragmentManager
        this.snackBarTargetView = snackBarTargetView

        lifecycleOwner.lifecycle.addObserver(this)

        lifecycleOwner.onEvent(viewModel.renameColumnEvent, this::showRenameColumnFragment)
        lifecycleOwner.onEvent(viewModel.renameColumnError, this::showRenameColumnError)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        fragmentManager = null
        snackBarTargetView = null
    }

    private fun showRenameColumnFragment(event: RenameColumnViewModel.OpenRenameColumnEvent) {
        // An open event that arrives after destroy is dropped, because the manager is then null.
        if (fragmentManager != null) {
            val fragment = RenameColumnFragment.newInstance(
                columnId = event.columnId,
                initialColumnName = event.columnName,
                otherColumnNames = event.otherColumnNames
            )

            fragment.show(requireNotNull(fragmentManager), TAG)
        }
    }

    /**
     * Retry sends the column id and name carried by the failed event, so it repeats the same
     * rename. Nothing is shown once the target view has been cleared.
     */
    private fun showRenameColumnError(event: RenameColumnViewModel.RenameColumnError) {
        snackBarTargetView?.let { targetView ->
            JiraViewUtils.makeSnackbar(targetView, R.string.rename_column_failed, 0)
                .setAction(R.string.error_retry) { viewModel.renameConfirmed(event.columnId, event.columnName) }
                .show()
        }
    }

    override fun renameConfirmed(columnId: Long, newName: String) {
        viewModel.renameConfirmed(columnId, newName)
    }

    override fun renameCancelled() {
        viewModel.onRenameCanceled()
    }

}
