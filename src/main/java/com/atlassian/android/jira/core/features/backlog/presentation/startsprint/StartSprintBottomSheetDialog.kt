/*
 * Bottom sheet that shows a StartSprintView and acts as that view's StartSprintListener, passing
 * each callback on to an outer listener. bind stores the outer listener and hands the sprint data
 * to the view with this dialog as its listener, so events go from view to dialog to listener.
 * Starting a sprint also closes the sheet.
 */
package com.atlassian.android.jira.core.features.backlog.presentation.startsprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.backlog.presentation.startsprint.StartSprintView.StartSprintListener
import org.joda.time.DateTime

internal class StartSprintBottomSheetDialog : BaseBottomSheetDialogFragment(), StartSprintListener {

    /**
     * This is null before onCreateView and after the view is destroyed. In that case bind keeps
     * the listener but does not update the view.
     */
    private val contentView get() = (view as? StartSprintView)

    /**
     * Until this is set, every forwarded callback is dropped.
     */
    var listener: StartSprintListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = StartSprintView(inflater.context)

    override fun startDateUpdated(startDate: DateTime, explicitlySelected: Boolean) {
        listener?.startDateUpdated(startDate, explicitlySelected)
    }

    override fun endDateUpdated(endDate: DateTime, explicitlySelected: Boolean) {
        listener?.endDateUpdated(endDate, explicitlySelected)
    }

    override fun nameUpdated(name: String) {
        listener?.nameUpdated(name)
    }

    override fun goalUpdated(goal: String?) {
        listener?.goalUpdated(goal)
    }

    override fun durationSelected(duration: SprintDuration) {
        listener?.durationSelected(duration)
    }

    override fun startSprint(
        id: Long,
        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?
    ) {
        listener?.startSprint(id, name, startDate, endDate, goal)
        // The sheet is dismissed after forwarding, even when no listener is set.
        dismiss()
    }

    fun bind(
        sprintId: Long,
        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?,
        listener: StartSprintListener
    ) {
        this.listener = listener
        // This dialog is passed instead of listener so that it sees startSprint and can dismiss
        // itself.
        contentView?.bind(sprintId, name, startDate, endDate, goal, this)
    }
}
