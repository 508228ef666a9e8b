/*
 * Shows a bottom sheet listing board members so the user can pick an assignee for an issue created
 * inline. The displayBottomSheetDialogFragment call creates the fragment under a fixed tag. Once
 * the dialog is ready, it builds a configuration with a title header and one row per member, each
 * starting unselected, and binds it to the fragment. Each row is a UserAvatarItemView whose title
 * and avatar depend on the kind of member. Clicking a row reports that member through onSelected
 * and then dismisses the sheet, while cancelling the dialog calls onCancelled instead. For
 * diffing, rows are matched by member, and their contents are compared as the whole selectable
 * state.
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
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.AvatarConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.UserAvatarItemView
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember

/**
 * Show a bottom sheet picker with a list of [Member]s - used for selecting an
 * assignee for an inline created issue.
 */
fun showAssigneePicker(
    fragmentManager: FragmentManager,
    assignees: List<Member>,
    onSelected: (Member) -> Unit,
    onCancelled: () -> Unit
) = fragmentManager.displayBottomSheetDialogFragment(
    tag = "board-inline-create-assignee-picker",
    fragmentCreator = { BottomSheetFragment<SelectableState<Member>, UserAvatarItemView>() },
    onDialogReady = { fragment ->
        val configuration = BottomSheetConfiguration(
            header = HeaderConfiguration.Title(fragment.getString(R.string.boards_inline_create_dialog_title_select_assignee)),
            items = ItemsConfiguration<SelectableState<Member>, UserAvatarItemView, BottomSheetFragment<SelectableState<Member>, UserAvatarItemView>>(
                items = assignees.map { AdapterItem.Item(SelectableState(it, false)) },
                createView = { parent -> UserAvatarItemView(parent.context) },
                bindView = { item, view ->
                    val config = when (val member = item.item) {
                        is TeamMember.Me -> AvatarConfig(
                            title = fragment.getString(R.string.boards_quick_filter_current_user),
                            avatarUrl = member.userAvatar,
                        )
                        is TeamMember.Other -> AvatarConfig(
                            title = member.userName,
                            avatarUrl = member.userAvatar,
                        )
                        is Member.Unassigned -> {
                            // Because the when is used as a value, it must cover every Member
                            // kind. TeamMember.Me shows the current-user label rather than a name,
                            // and TeamMember.Other shows its userName with its avatar URL. The
                            // unassigned entry has no user, so it falls back to the default
                            // assignee text and a bundled default avatar drawable instead of a
                            // URL.
                            AvatarConfig(
                                title = fragment.getString(R.string.issue_assignee_content_default),
                                avatarRes = R.drawable.jira_ic_user_avatar_default,
                            )
                        }
                    }
                    view.bind(config)
                },
                areItemsTheSame = { a, b -> a.item == b.item },
                areContentsTheSame = { a, b -> a == b },
                onItemClicked = { item ->
                    onSelected(item.item)
                    fragment.dismiss()
                }
            )
        )
        fragment.bind(configuration)
    },
    onDialogCancelled = onCancelled
)
