/*
 * Shows a bottom sheet that lists board sprints by name and lets the user pick one for inline
 * creation. The caller's sprint list is wrapped into selectable rows, and each row is drawn as a
 * title-only item view. Picking a row hands that sprint back through the selection callback.
 * Cancelling the dialog goes through the cancel callback instead. No picker state is kept outside
 * the fragment and the lambdas it receives.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardSprint

/**
 * Rows keep the order of the sprints list, because map preserves order. An empty list yields a
 * sheet with only the title header. Two sprints that compare equal count as the same row when the
 * list is diffed, so callers should pass distinct sprints. onCancelled is passed straight through
 * as the dialog's cancel handler. onSelected runs only from a row tap, with the tapped sprint as
 * its argument.
 */
fun showSprintPicker(
    fragmentManager: FragmentManager,
    sprints: List<BoardSprint>,
    onSelected: (BoardSprint) -> Unit,
    onCancelled: () -> Unit,
) {
    // The sheet is built in onDialogReady so the title string can be read from the fragment itself.
    // Every sprint starts unselected, and rows are matched by sprint equality, so a changed sprint
    // is redrawn rather than treated as new. A tap reports the sprint before dismissing the sheet.
    fragmentManager.displayBottomSheetDialogFragment(
        tag = "board-inline-create-sprint-picker",
        fragmentCreator = { BottomSheetFragment<SelectableState<BoardSprint>, IconTitleSubtitleItemView>() },
        onDialogReady = { bottomSheetFragment ->
            val configuration = BottomSheetConfiguration<SelectableState<BoardSprint>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BoardSprint>, IconTitleSubtitleItemView>>(
                header = HeaderConfiguration.Title(bottomSheetFragment.getString(R.string.boards_inline_create_dialog_title_select_sprint)),
                items = ItemsConfiguration(
                    items = sprints.map { AdapterItem.Item(SelectableState(it, false)) },
                    createView = { parent -> IconTitleSubtitleItemView(parent.context) },
                    bindView = { state, view -> view.bind(IconTitleSubtitleConfig.TitleOnly(state.item.name, false)) },
                    areItemsTheSame = { old, new -> old.item == new.item },
                    areContentsTheSame = { old, new -> old == new },
                    onItemClicked = { state ->
                        onSelected(state.item)
                        bottomSheetFragment.dismiss()
                    }
                )
            )
            bottomSheetFragment.bind(configuration)
        },
        onDialogCancelled = onCancelled
    )
}
