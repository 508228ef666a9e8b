package com.atlassian.android.jira.core.features.quickfilters.presentation

import androidx.annotation.VisibleForTesting
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember

const val ACTIVE_FILTERS = "activeFilters"
private const val FLAGGED = "FLAGGED"

@VisibleForTesting
internal fun buildFilterState(
    displayBoard: DisplayBoard,
    currentAccount: Account
): FilterState {
    // Every field except searchQuery and selectedFilters comes from unfilteredBoard, so the picker
    // options list the whole board even while filters narrow the displayed issues.
    return FilterState(
            searchQuery = displayBoard.searchQueryText,
            boardSprints = displayBoard.unfilteredBoard.boardSprints,
            filterItems = displayBoard.unfilteredBoard.quickFilterInfoList,
            selectedFilters = displayBoard.selectedFilters,
            teamMembers = buildTeamMembers(displayBoard.unfilteredBoard, currentAccount),
            boardIssueParents = displayBoard.unfilteredBoard.issueParents,
            swimlaneState = SwimlaneState(
                    canEdit = displayBoard.unfilteredBoard.swimlaneInfo.canEdit,
                    selectableSwimlanes = displayBoard.unfilteredBoard.swimlaneInfo.validStrategies,
                    selectedSwimlane = displayBoard.unfilteredBoard.swimlaneInfo.swimlaneStrategy
            ),
            boardLabels = displayBoard.unfilteredBoard.labels,
            boardEpicIssues = displayBoard.unfilteredBoard.epicIssues
    )
}

// The current user always comes first, followed by every other person on the board
private fun buildTeamMembers(board: Board, currentAccount: Account): List<TeamMember> {
    // Matching on accountId drops the current user here, so they appear once, as the leading Me
    // entry, and never again as Other.
    val otherPeople = board.people.values
            .filter { it.accountId != currentAccount.accountId }

    val teamMembers = mutableListOf<TeamMember>(TeamMember.Me(currentAccount.accountId, currentAccount.profilePicture))
    otherPeople.forEach {
        teamMembers.add(TeamMember.Other(it.accountId, it.displayName, it.avatarUrl))
    }

    // toList returns a read-only list, so callers cannot add to the member list.
    return teamMembers.toList()
}
