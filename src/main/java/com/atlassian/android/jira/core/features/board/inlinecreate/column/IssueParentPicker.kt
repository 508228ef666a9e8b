/*
 * Shows a bottom sheet for choosing the parent of an issue being created inline, with a "none"
 * entry followed by the given parents. The fragment manager creates the sheet under a fixed tag.
 * Once the dialog is ready, a header and item configuration are built and bound to the fragment.
 * Tapping a row reports either the chosen parent or none through onSelected and then dismisses the
 * sheet, while cancelling the dialog calls onCancelled.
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
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.IssueParentSelection

/**
 * The None entry is always first, then the parents in the given order, all unselected; an empty
 * list leaves only the None entry. Rows show only the parent summary. Rows count as the same item
 * when the wrapped parents are equal, and as unchanged when the whole states are equal. onSelected
 * runs before dismiss.
 */
fun showIssueParentPicker(
    fragmentManager: FragmentManager,
    issueParents: List<BoardIssueParent>,
    onSelected: (IssueParentSelection) -> Unit,
    onCancelled: () -> Unit
) = fragmentManager.displayBottomSheetDialogFragment(
    tag = BOTTOM_SHEET_TAG,
    fragmentCreator = { BottomSheetFragment<SelectableState<BoardIssueParent>, IconTitleSubtitleItemView>() },
    onDialogReady = { fragment ->
        val headerConfig = HeaderConfiguration.Title(
            title = fragment.getString(R.string.boards_inline_create_dialog_title_select_parent)
        )

        val itemsConfig = ItemsConfiguration<SelectableState<BoardIssueParent>, IconTitleSubtitleItemView, BottomSheetFragment<SelectableState<BoardIssueParent>, IconTitleSubtitleItemView>>(
            items = listOf(
                AdapterItem.None(fragment.getString(R.string.boards_inline_create_dialog_none))
            ) + issueParents.map { issueParent ->
                AdapterItem.Item(SelectableState(item = issueParent, isSelected = false))
            },

            createView = { parent -> IconTitleSubtitleItemView(parent.context) },
            bindView = { state, view ->
                view.bind(IconTitleSubtitleConfig.TitleOnly(state.item.summary, false))
            },
            areItemsTheSame = { oldItem, newItem -> oldItem.item == newItem.item },
            areContentsTheSame = { oldItem, newItem -> oldItem == newItem },
            onItemClicked = { item ->
                onSelected(IssueParentSelection.Select(item.item))
                fragment.dismiss()
            },
            onNoneItemClicked = {
                onSelected(IssueParentSelection.None)
                fragment.dismiss()
            }
        )

        val config = BottomSheetConfiguration(
            header = headerConfig,
            items = itemsConfig
        )

        fragment.bind(config)
    },
    onDialogCancelled = onCancelled
)

/**
 * Identifies this sheet within the fragment manager it is displayed in.
 */
private const val BOTTOM_SHEET_TAG = "board-inline-create-issue-parent-picker"
