/*
 * Shows a bottom sheet that lists board statuses and reports which one the user taps. The sheet
 * fragment is created through displayBottomSheetDialogFragment under a fixed tag. Once the dialog
 * is ready, it is configured with a title header and one row per status. Each row is drawn with
 * the shared status binding after converting the BoardStatus with toStatus. A tap hands the status
 * to onSelected and closes the sheet, while cancelling the dialog calls onCancelled instead.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.databinding.ViewStatusPickerBinding
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.data.BoardStatus
import com.atlassian.android.jira.core.features.board.data.conversion.toStatus
import com.atlassian.android.jira.core.features.issue.common.field.text.status.bindStatus

/**
 * Rows keep the order of statuses, and each is wrapped as unselected (false). An empty list builds
 * no items, so the configured sheet has only its header.
 */
fun showStatusPicker(
    fragmentManager: FragmentManager,
    statuses: List<BoardStatus>,
    onSelected: (BoardStatus) -> Unit,
    onCancelled: () -> Unit
) {
    // Rows count as the same item when their wrapped BoardStatus values are equal, and as
    // unchanged only when the whole SelectableState, including its selected flag, is equal. Each
    // row view is inflated without attaching it to the parent, and the same view is re-bound on
    // later binds. On a tap, onSelected runs before dismiss is called.
    fragmentManager.displayBottomSheetDialogFragment(
        tag = "board-inline-create-status-picker",
        fragmentCreator = { BottomSheetFragment<SelectableState<BoardStatus>, View>() },
        onDialogReady = { fragment ->
            val header = HeaderConfiguration.Title(fragment.getString(R.string.select_status_title))
            val items =
                statuses.map { status -> AdapterItem.Item(content = SelectableState(status, false)) }
            val itemConfiguration = ItemsConfiguration<SelectableState<BoardStatus>, View, BottomSheetFragment<SelectableState<BoardStatus>, View>>(
                items = items,
                createView = { parent: ViewGroup ->
                    ViewStatusPickerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                },
                bindView = { item, view ->
                    val binding = ViewStatusPickerBinding.bind(view)
                    binding.status.bindStatus(status = item.item.toStatus())
                },
                areItemsTheSame = { item1, item2 -> item1.item == item2.item },
                areContentsTheSame = { item1, item2 -> item1 == item2 },
                onItemClicked = { item ->
                    onSelected(item.item)
                    fragment.dismiss()
                }
            )

            fragment.bind(
                BottomSheetConfiguration<SelectableState<BoardStatus>, View, BottomSheetFragment<SelectableState<BoardStatus>, View>>(
                    header = header,
                    items = itemConfiguration
                )
            )
        }, onDialogCancelled = onCancelled
    )
}
