/*
 * Shows a bottom sheet for completing a sprint, with a CompleteSprintView as its content. The
 * view's callbacks are forwarded to an injected view model that this fragment does not own. The
 * fragment injects itself on attach. After the view is created, it renders the view model's state
 * and preselects any sprint passed in its arguments. Dismissing the sheet clears the view model's
 * sprint state, and confirming completion also dismisses it.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.content.Context
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.CustomViewBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintView
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BacklogCompleteSprintFragment : CustomViewBottomSheetDialogFragment(),
    CompleteSprintView.CompleteSprintViewListener {

    @Inject lateinit var viewModel: BacklogCompletedSprintInterface

    /**
     * Injection must finish before onViewCreated reads viewModel. Otherwise the lateinit access
     * would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Null states
        // are skipped, and so is any root that is not a CompleteSprintView.
        viewModel.completeSprintState.observe(viewLifecycleOwner) { uiState ->
            uiState?.let { (view as? CompleteSprintView)?.bind(it) }
        }

        // A sprint passed to newInstance is selected at once. Without one, the user picks the
        // sprint in the view.
        arguments?.getParcelable<Sprint>(SPRINT_KEY)?.let {
            viewModel.sprintSelected(SprintIdentifier(it.id, it.name))
        }
    }

    override fun createContentView(): View =
        CompleteSprintView(requireContext()).apply { listener = this@BacklogCompleteSprintFragment }

    /**
     * The view model outlives this sheet, so its sprint state is reset here so that the next
     * opening starts clean.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.resetSprintInfo()
    }

    /**
     * Completion is handed off first and the sheet then closes itself. onDismiss runs next, so the
     * sprint info is reset after completion.
     */
    override fun completeSprint(id: Long, incompleteIssueDestination: Long) {
        viewModel.completeBoardSprint(id, incompleteIssueDestination)
        dismiss()
    }

    override fun sprintSelected(sprint: SprintIdentifier) = viewModel.sprintSelected(sprint)

    override fun incompleteIssuesDestinationSelected(dest: SprintIdentifier) =
        viewModel.incompleteIssuesDestinationSelected(dest)

    companion object {

        // The sprint is stored even when null, which leaves the sheet with no preselection. The
        // peek height percentage comes from an integer resource and is written into the same
        // arguments bundle.
        fun newInstance(resources: Resources, sprint: Sprint? = null): BacklogCompleteSprintFragment {
            val dialog = BacklogCompleteSprintFragment()
            dialog.arguments = dialog.ensureArguments().apply {
                putParcelable(SPRINT_KEY, sprint)
            }
            BaseBottomSheetDialogFragment.setPeekHeightPercentageArg(dialog.requireArguments(),
                resources.getInteger(R.integer.complete_sprint_bottom_sheet_peek_height_percentage)
            )
            return dialog
        }

    }
}

private const val SPRINT_KEY = "sprint"
