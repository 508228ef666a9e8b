/*
 * Dependencies are injected in onAttach, before any view work reads viewModel. The view binds its
 * RecyclerView to the controller's adapter and pushes each emitted options list into the
 * controller. Picking a transition forwards it to the view model and dismisses the sheet, while
 * cancelling the sheet cancels the whole drag.
 */
package com.atlassian.android.jira.core.features.board.draganddrop

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.arch.observeNonNull
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsController
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet listing the transition options for a dropped issue.
 */
internal class TransitionOptionsDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: DragAndDropViewModelInterface

    /**
     * The lambda reads viewModel only when a transition is picked, which happens after onAttach
     * has injected it.
     */
    private val controller: TransitionsController = TransitionsController { transition ->
        viewModel.selectTransitionOption(transition)
        // dismiss() does not trigger onCancel, so choosing an option does not also cancel the
        // drag.
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run after super.onAttach and before onViewCreated, which uses the injected
        // viewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(requireContext()).inflate(R.layout.fragment_transition_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerView>(R.id.transitionsRv)) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = controller.adapter
        }
        // Tied to viewLifecycleOwner so the observer is removed when the sheet's view is
        // destroyed.
        viewModel.transitionOptions.observeNonNull(viewLifecycleOwner) { options ->
            controller.setData(options)
        }
    }

    /**
     * Runs when the user cancels the sheet, for example with back or an outside tap, leaving the
     * drop without a transition.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancelDragAndDrop()
    }

    companion object {
        /**
         * The peek height percentage comes from an integer resource and is stored in the fragment
         * arguments.
         */
        fun newInstance(resources: Resources) = TransitionOptionsDialogFragment().apply {
            arguments = setPeekHeightPercentageArg(
                Bundle(),
                resources.getInteger(R.integer.bottom_sheet_peek_height_percentage)
            )
        }
    }
}
