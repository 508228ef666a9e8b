/*
 * Presents a bottom sheet of board actions built from a navigation menu: adding a column,
 * completing a sprint, and showing or hiding cover images. The injected view model supplies the
 * app bar state, which is observed once the view exists. Every emission toggles item visibility
 * and re-binds the cover image click listeners. Each click runs its action, through the view model
 * or by opening another dialog, and then dismisses the sheet. Board media clicks are also reported
 * through the board tracker.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.util.get
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintFragment
import com.atlassian.android.jira.core.features.board.databinding.FragmentBoardActionsBinding
import com.atlassian.android.jira.core.features.board.media.BoardMediaSettingDialogFragment
import com.atlassian.android.jira.core.features.board.media.CoverImageAppBarState
import com.atlassian.android.jira.core.features.board.media.MediaSettingAction
import com.atlassian.android.jira.core.features.board.media.MediaSettingScope
import com.atlassian.android.jira.core.features.board.media.trackBoardMediaSettingMenuItemClicked
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment manager tag under which the complete sprint sheet is shown.
 */
private const val COMPLETE_SPRINT = "COMPLETE_SPRINT"

class BoardActionsFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Peek height is a percentage read from an integer resource and stored in the arguments
         * through the base class helper, so it is kept when the fragment is recreated.
         */
        fun newInstance(resources: Resources): BoardActionsFragment {
            return BoardActionsFragment().apply {
                arguments = setPeekHeightPercentageArg(
                    Bundle(),
                    resources.getInteger(R.integer.start_sprint_bottom_sheet_peek_height_percentage)
                )
            }
        }
    }

    @Inject
    lateinit var viewModel: AppBarViewModelInterface

    @Inject
    lateinit var boardTracker: BoardTracker

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the destroyed view
     * hierarchy is not kept alive by the fragment.
     */
    private var binding: FragmentBoardActionsBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBoardActionsBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.navigationView?.setBackgroundColor((view.themeAttributeColorFor(R.attr.mainBackgroundColor)).value)

        binding?.header?.setTitle(getString(R.string.board_actions_title))

        binding?.navigationView?.inflateMenu(R.menu.board_actions)

        // The binding was assigned in onCreateView, so the menu exists here; requireNotNull fails
        // fast if it does not.
        val menu = requireNotNull(binding?.navigationView?.menu)
        menu[R.id.add_column_action].setOnMenuItemClickListener {
            viewModel.onCreateColumnClicked()
            dismiss()
            true
        }
        menu[R.id.complete_sprint_action].setOnMenuItemClickListener {
            viewModel.trackCompleteSprintInfo()
            // The complete sprint sheet is opened on this fragment's manager under the
            // COMPLETE_SPRINT tag, and this sheet is dismissed right after opening it.
            CompleteSprintFragment.newInstance(requireContext().resources)
                .show(requireFragmentManager(), COMPLETE_SPRINT)
            dismiss()
            true
        }
        // Observing with the view lifecycle owner stops updates after onDestroyView, when the
        // menu's view is gone.
        viewModel.appBarState.observe(viewLifecycleOwner, Observer { appBarState ->
            updateMenu(menu, appBarState)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun updateMenu(menu: Menu, appBarState: AppBarState) {
        menu[R.id.add_column_action].isVisible = appBarState.addColumn.isMenuItemVisible
        menu[R.id.complete_sprint_action].isVisible = appBarState.completesprint.isVisible
        updateCoverImageMenuItem(menu, appBarState.coverImageState)
    }

    /**
     * At most one of the show and hide items is visible: show when cover images are disabled, hide
     * when they are enabled, and neither when the state is null.
     */
    private fun updateCoverImageMenuItem(menu: Menu, coverImageState: CoverImageAppBarState?) {
        updateShowCoverImageMenuItem(menu[R.id.show_cover_images], coverImageState)
        updateHideCoverImageMenuItem(menu[R.id.hide_cover_images], coverImageState)
    }

    private fun updateHideCoverImageMenuItem(
        menuItem: MenuItem,
        coverImageState: CoverImageAppBarState?
    ) {
        val isMenuVisible = when {
            coverImageState?.isEnabled == true -> {
                // The listener is replaced on each state emission, so a click uses the latest
                // canEditBoardConfig value.
                menuItem.setOnMenuItemClickListener(
                    onUpdateMediaSettingClicked(
                        MediaSettingAction.Hide,
                        coverImageState.canEditBoardConfig
                    )
                )
                true
            }
            else -> false
        }

        menuItem.isVisible = isMenuVisible
    }

    private fun updateShowCoverImageMenuItem(
        menuItem: MenuItem,
        coverImageState: CoverImageAppBarState?
    ) {
        val isMenuVisible = when {
            coverImageState != null && !coverImageState.isEnabled -> {
                menuItem.setOnMenuItemClickListener(
                    onUpdateMediaSettingClicked(
                        MediaSettingAction.Show,
                        coverImageState.canEditBoardConfig
                    )
                )
                true
            }
            else -> false
        }

        menuItem.isVisible = isMenuVisible
    }

    /**
     * Users who can edit the board configuration are sent to BoardMediaSettingDialogFragment with
     * the chosen action. For all other users the view model applies the setting with local scope.
     * The click is tracked first in both cases.
     */
    private fun onUpdateMediaSettingClicked(action: MediaSettingAction, canEditBoardConfig: Boolean) =
        MenuItem.OnMenuItemClickListener {
            boardTracker.trackBoardMediaSettingMenuItemClicked(action, canEditBoardConfig)
            if (canEditBoardConfig) {
                BoardMediaSettingDialogFragment.show(action, requireFragmentManager())
            } else {
                viewModel.updateMediaSetting(action, MediaSettingScope.Local)
            }
            dismiss()
            true
        }
}
