/*
 * Links a screen's view to the reorder view model. Clicks become column moves, and each error
 * event shows a long snackbar anchored on the stored view. onViewCreated must run first, and the
 * view is released when the lifecycle owner is destroyed.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.atlassian.android.jira.core.arch.onEvent
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.board.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

internal class ReorderColumnController @Inject constructor(private val viewModel: ReorderColumnViewModel) : LifecycleObserver {
    private var view: View? = null

    /**
     * Throws IllegalArgumentException if read before onViewCreated or after onViewDestroyed.
     */
    private val requireView: View
        get() = requireNotNull(view)

    fun onReorderColumnClicked(
        columnId: Long,
        direction: ReorderColumnDirection
    ) {
        viewModel.reorderColumn(columnId, direction)
    }

    fun onViewCreated(lifecycleOwner: LifecycleOwner, view: View) {
        this.view = view
        // Registering here is what lets the ON_DESTROY handler below release the view.
        lifecycleOwner.lifecycle.addObserver(this)
        subscribeToErrors(lifecycleOwner)
    }

    private fun subscribeToErrors(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.onEvent(viewModel.reorderColumnError) {
            JiraViewUtils.makeSnackbar(requireView, R.string.reorder_column_failed, Snackbar.LENGTH_LONG).show()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroyed() {
        view = null
    }
}
