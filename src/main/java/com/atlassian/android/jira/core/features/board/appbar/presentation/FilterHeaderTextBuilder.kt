/*
 * Turns the active sprint name and the selected quick filters, assignees, labels and issue parent
 * summaries into one short header string, or null when nothing is active. The search query is
 * truncated, quoted and put in front of a list that merges the quick filters, parent summaries and
 * labels. That list is formatted by branching on which kinds of filter are present and how many
 * items each has. The first one or two names appear in full, and the rest collapse into a count
 * using plural resources.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

import android.content.res.Resources
import com.atlassian.android.jira.core.features.board.R

/**
 * Builds the board's filter header text from the active sprint and the selected filters.
 */
internal object FilterHeaderTextBuilder {

    fun formatFiltersLabel(
        resources: Resources,
        activeSprint: String?,
        activeQuickFilters: List<String>,
        activeAssigneeFilters: List<String>,
        selectedLabels: List<String>,
        selectedIssueParentSummaries: List<String>,
        queryString: String
    ): String? {
        val quickFiltersWithSearchString = appendSearchQueryToQuickFilters(queryString, activeQuickFilters, selectedLabels, selectedIssueParentSummaries)

        return formatFiltersLabelInternal(resources, activeSprint, quickFiltersWithSearchString, activeAssigneeFilters)
    }

    private fun appendSearchQueryToQuickFilters(
        queryString: String,
        activeQuickFilters: List<String>,
        selectedLabels: List<String>,
        selectedIssueParentSummaries: List<String>
    ): List<String> {
        // The merged list runs quick filters, then parent summaries, then labels; the header names
        // entries from the front, so this order decides which ones are shown by name.
        val quickFilters = activeQuickFilters + selectedIssueParentSummaries + selectedLabels

        // A whitespace-only query counts as blank and adds nothing.
        if (queryString.isBlank()) {
            return quickFilters
        }

        return quickFilters.toMutableList().apply {
            val queryTruncation =
                if (queryString.length > queryStringMaxCharacters) {
                    queryString.substring(0, queryStringMaxCharacters - ellipsizePostfix.length) + ellipsizePostfix
                } else {
                    queryString
                }

            // The quoted query goes to index 0 so it is the first name shown in the header.
            add(0, "\"$queryTruncation\"")
        }
    }

    private fun formatFiltersLabelInternal(
        resources: Resources,
        activeSprint: String?,
        quickFilters: List<String>,
        activeAssigneeFilters: List<String>
    ): String? {
        val quickFiltersActive = quickFilters.isNotEmpty()
        val assigneeFiltersActive = activeAssigneeFilters.isNotEmpty()

        // An active sprint takes precedence and puts the assignees in the same list after the
        // quick filters. Without a sprint, the branch depends on which kinds are non-empty, and
        // null means no header.
        return when {
            activeSprint != null -> {
                formatWhenHasActiveSprint(resources, activeSprint, quickFilters + activeAssigneeFilters)
            }
            quickFiltersActive && assigneeFiltersActive -> {
                formatHasBothFilters(resources, quickFilters, activeAssigneeFilters)
            }
            quickFiltersActive -> {
                formatFilters(resources, quickFilters)
            }
            assigneeFiltersActive -> {
                formatFilters(resources, activeAssigneeFilters)
            }
            else -> {
                null
            }
        }
    }

    private fun formatWhenHasActiveSprint(resources: Resources, sprintName: String, allFilters: List<String>): String {
        return when (allFilters.size) {
            0 -> {
                sprintName
            }
            1 -> {
                resources.getString(R.string.jira_board_filter_header_sprint_and_others_1, sprintName, allFilters[0])
            }
            2 -> {
                resources.getString(R.string.jira_board_filter_header_sprint_and_others_2, sprintName, allFilters[0], allFilters[1])
            }
            else -> {
                // One filter is named after the sprint and the rest are counted: with 4 filters,
                // others is 3, which also picks the plural form.
                val others = allFilters.size - 1
                resources.getQuantityString(R.plurals.jira_board_filter_header_sprint_and_others_n, others, sprintName, allFilters[0], others)
            }
        }
    }

    private fun formatHasBothFilters(resources: Resources, quickFilters: List<String>, assigneeFiltersText: List<String>): String {
        val quantityFilters = quickFilters.size
        val quantityAssignees = assigneeFiltersText.size

        return when {
            quantityFilters == 1 && quantityAssignees == 1 -> {
                resources.getString(R.string.jira_board_filter_header_both_kind_assignee_and_quickfilter_1_1, quickFilters[0], assigneeFiltersText[0])
            }
            // Reached with one quick filter and two or more assignees, which are shown only as a
            // count.
            quantityFilters == 1 -> {
                resources.getQuantityString(
                    R.plurals.jira_board_filter_header_both_kind_assignee_and_quickfilter_1_n,
                    quantityAssignees,
                    quickFilters[0],
                    quantityAssignees
                )
            }
            quantityFilters == 2 && quantityAssignees == 1 -> {
                resources.getString(
                    R.string.jira_board_filter_header_both_kind_assignee_and_quickfilter_2_1,
                    quickFilters[0],
                    quickFilters[1],
                    assigneeFiltersText[0]
                )
            }
            quantityFilters == 2 -> {
                resources.getQuantityString(
                    R.plurals.jira_board_filter_header_both_kind_assignee_and_quickfilter_2_n,
                    quantityAssignees,
                    quickFilters[0],
                    quickFilters[1],
                    quantityAssignees
                )
            }
            else -> {
                // Only three or more quick filters reach here. The first two are named and
                // everything else is counted, so 3 quick filters and 2 assignees give others = 3.
                val others = quantityFilters + quantityAssignees - 2
                resources.getQuantityString(
                    R.plurals.jira_board_filter_header_both_kind_assignee_and_quickfilter_n_n,
                    others,
                    quickFilters[0],
                    quickFilters[1],
                    others
                )
            }
        }
    }

    private fun formatFilters(resources: Resources, quickFiltersText: List<String>): String {
        // Callers pass only non-empty lists, so 1 is the smallest size here. From four entries on,
        // two are named and the rest counted: 5 entries give others = 3.
        return when (quickFiltersText.size) {
            1 -> {
                quickFiltersText[0]
            }
            2 -> {
                resources.getString(R.string.jira_board_filter_header_only_one_kind_assignee_quickfilter_2, quickFiltersText[0], quickFiltersText[1])
            }
            3 -> {
                resources.getString(R.string.jira_board_filter_header_only_one_kind_assignee_quickfilter_3, quickFiltersText[0], quickFiltersText[1], quickFiltersText[2])
            }
            else -> {
                val others = quickFiltersText.size - 2
                resources.getQuantityString(R.plurals.jira_board_filter_header_only_one_kind_assignee_quickfilter_n, others, quickFiltersText[0], quickFiltersText[1], others)
            }
        }
    }

    private const val queryStringMaxCharacters = 8
    private const val ellipsizePostfix = "..."
}
