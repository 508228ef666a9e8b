/*
 * Binds one move-to choice to a title-only row with its selection flag. The board and top and
 * bottom of backlog use fixed strings, an active sprint uses a string formatted with its name, and
 * a future sprint shows its name as it is.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.SelectableState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.features.backlog.data.MoveToItem

fun IconTitleSubtitleItemView.bind(item: SelectableState<MoveToItem>) {
    // Every branch passes item.isSelected through, so the row reflects the picker's selection.
    when (val itemTyped = item.item) {
        is MoveToItem.Board -> {
            bind(
                IconTitleSubtitleConfig.TitleOnly(
                    context.getString(R.string.backlog_move_to_board_picker_text),
                    item.isSelected
                )
            )
        }
        is MoveToItem.Sprint.ActiveSprint -> {
            // The active sprint's name is the format argument of the active sprint text.
            bind(
                IconTitleSubtitleConfig.TitleOnly(
                    context.getString(R.string.backlog_move_to_active_sprint_picker_text, itemTyped.sprintIssue.sprint.name),
                    item.isSelected
                )
            )
        }
        is MoveToItem.Sprint.FutureSprint -> {
            // Future sprints show the bare name, with no surrounding text.
            bind(
                IconTitleSubtitleConfig.TitleOnly(
                    itemTyped.sprintIssue.sprint.name,
                    item.isSelected
                )
            )
        }
        is MoveToItem.TopOfBacklog -> {
            bind(
                IconTitleSubtitleConfig.TitleOnly(
                    context.getString(R.string.action_top_of_backlog),
                    item.isSelected
                )
            )
        }
        is MoveToItem.BottomOfBacklog -> {
            bind(
                IconTitleSubtitleConfig.TitleOnly(
                    context.getString(R.string.action_bottom_of_backlog),
                    item.isSelected
                )
            )
        }
    }
}
