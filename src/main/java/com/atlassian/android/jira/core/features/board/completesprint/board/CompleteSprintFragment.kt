/*
 * A bottom sheet for completing a board sprint: each user action in CompleteSprintView reaches
 * this fragment as its listener and is passed on to the injected CompleteSprintViewModel, whose
 * completeSprintState is bound back into the view. newInstance stores the peek height argument,
 * onAttach injects the view model, createContentView builds the view, and onViewCreated starts
 * observing and preselects a sprint if one is in the arguments. Closing the sheet resets the view
 * model's sprint info.
 */
package com.atlassian.android.jira.core.features.board.completesprint.board

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.CustomViewBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Arguments key that onViewCreated reads for the sprint to preselect.
 */
private const val SPRINT_KEY = "sprint"

class CompleteSprintFragment : CustomViewBottomSheetDialogFragment(), CompleteSprintView.CompleteSprintViewListener {

    companion object {
        fun newInstance(resources: Resources): CompleteSprintFragment = CompleteSprintFragment()
            .apply {
                // requireArguments throws when no Bundle is set, so this call comes before it.
                ensureArguments()
                setPeekHeightPercentageArg(
                    requireArguments(),
                    resources.getInteger(R.integer.complete_sprint_bottom_sheet_peek_height_percentage)
                )
            }
    }

    @Inject
    lateinit var viewModel: CompleteSprintViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view callback, so the lateinit viewModel is set before onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; the cast throws
        // if the view is not a CompleteSprintView.
        viewModel.completeSprintState.observeNonNull(viewLifecycleOwner) {
            (view as CompleteSprintView).bind(it)
        }

        // The safe cast gives null when the key is absent or holds another type, and then nothing
        // is preselected.
        val sprint = arguments?.getParcelable(SPRINT_KEY) as? Sprint
        sprint?.let {
            viewModel.sprintSelected(SprintIdentifier(it.id, it.name))
        }
    }

    override fun createContentView(): View = CompleteSprintView(requireContext()).apply {
        listener = this@CompleteSprintFragment
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs however the sheet closes, including after completeSprint.
        viewModel.resetSprintInfo()
    }

    override fun completeSprint(id: Long, incompleteIssueDestination: Long) {
        viewModel.completeBoardSprint(id, incompleteIssueDestination)
        // Closes right after the request is sent; the result is not awaited here.
        dismiss()
    }

    override fun sprintSelected(sprint: SprintIdentifier) {
        viewModel.sprintSelected(sprint)
    }

    override fun incompleteIssuesDestinationSelected(dest: SprintIdentifier) {
        viewModel.incompleteIssuesDestinationSelected(dest)
    }
}
