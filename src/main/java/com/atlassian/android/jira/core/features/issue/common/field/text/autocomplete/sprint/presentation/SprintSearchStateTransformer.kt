/*
 * Turns a sprint search state into the headed groups a single-select list shows. An error gives no
 * groups. Otherwise the current sprint gets its own group first, but only while the search text is
 * empty. The most and less relevant suggestions follow, with the current sprint taken out of both.
 * Headers depend on whether the project is team-managed, and empty groups are left out.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import android.content.Context

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.jira.infrastructure.compose.ui.singleselectlist.JiraSingleSelectGroupedListEntry


fun SprintSearchState.toGroupedList(context: Context): List<JiraSingleSelectGroupedListEntry<SprintSuggestion>> {
    return if (error != null) {
        emptyList()
    } else {
        // The selected BasicSprint is wrapped as a suggestion through a Sprint holding only its
        // id, state and name, so it fits the same list entry type as the other groups.
        val suggestion = selectedSprint?.let {
            SprintSuggestion(
                sprint = buildEmptySprint(it),
                name = it.name,
            )
        }

        // Leave the selected sprint out of the suggestion groups
        val filteredMostRelevant =
            mostRelevantSprints.filter { it.sprint?.id != selectedSprint?.id }
        val filteredLessRelevant =
            lessRelevantSprints.filter { it.sprint?.id != selectedSprint?.id }
        val groupedItems = mutableListOf<JiraSingleSelectGroupedListEntry<SprintSuggestion>>()
        suggestion?.let {
            // While searching, the selected sprint is hidden entirely. For example, with text
            // "abc" it is neither in this group nor in the filtered groups below.
            if (searchText.isEmpty()) {
                groupedItems.add(
                    JiraSingleSelectGroupedListEntry(
                        context.getString(R.string.sprint_field_selected),
                        listOf(suggestion),
                    ),
                )
            }
        }
        // Groups are added in a fixed order: selected, then most relevant, then less relevant.
        if (filteredMostRelevant.isNotEmpty()) {
            groupedItems.add(
                JiraSingleSelectGroupedListEntry(
                    header = getMostRelevantSprintsHeader(context),
                    items = filteredMostRelevant,
                ),
            )
        }
        if (filteredLessRelevant.isNotEmpty()) {
            groupedItems.add(
                JiraSingleSelectGroupedListEntry(
                    header = getLessRelevantSprintsHeader(context),
                    items = filteredLessRelevant,
                ),
            )
        }
        groupedItems
    }
}

/**
 * Team-managed projects label this group as active sprints; other projects label it with the
 * project name inserted into the string.
 */
private fun SprintSearchState.getMostRelevantSprintsHeader(context: Context) =
    if (isProjectTeamManaged) {
        context.getString(R.string.sprint_field_active)
    } else {
        context.getString(
            R.string.sprint_field_in_this_project,
            projectName,
        )
    }

/**
 * This is the counterpart of the header above. It is the future-sprints label for team-managed
 * projects, or the not-in-this-project label with the project name otherwise.
 */
private fun SprintSearchState.getLessRelevantSprintsHeader(context: Context) =
    if (isProjectTeamManaged) {
        context.getString(R.string.sprint_field_future)
    } else {
        context.getString(
            R.string.sprint_field_not_in_this_project,
            projectName,
        )
    }

/**
 * Fields that BasicSprint lacks are left empty (null, false, and -1 for the board, as sprint
 * suggestions are built). Only id, state and name are carried over.
 */
private fun buildEmptySprint(basicSprint: BasicSprint): Sprint {
    return Sprint(
        id = basicSprint.id,
        state = basicSprint.state,
        name = basicSprint.name,
        startDate = null,
        endDate = null,
        originBoardId = -1L,
        goal = null,
        canUpdateSprint = false,
    )
}
