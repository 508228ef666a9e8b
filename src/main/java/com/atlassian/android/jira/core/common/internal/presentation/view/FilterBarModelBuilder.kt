/*
 * Turns the currently selected search filters into filter bar item models. buildModels makes one
 * item per requested filter type, in the given order. Each item's labels come from the matching
 * selection in IssueSearchSelectedFilters. Assignees, reporters, resolutions and labels have
 * "none" variants, which show localized placeholder strings instead of names, and epics without a
 * name fall back to a string built from their key. Every item shares the single onFilterClicked
 * callback passed to the constructor.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.res.Resources
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemModel
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.android.jira.core.features.search.presentation.FilterItemModel

class FilterBarModelBuilder(
    private val resources: Resources,
    private val onFilterClicked: (FilterBarItemType) -> Unit,
) {
    /**
     * Output follows filtersToShow exactly: an empty list gives no models, and a type listed twice
     * gives two items. A type with nothing selected still gets an item, with an empty label list.
     */
    fun buildModels(
        selectedFilters: IssueSearchSelectedFilters,
        filtersToShow: List<FilterBarItemType>,
    ): List<FilterBarItemModel> {
        return mutableListOf<FilterBarItemModel>().apply {
            filtersToShow.forEach {
                add(
                    FilterItemModel(
                        it,
                        filterTypeToLabel(selectedFilters, it),
                        onFilterClicked,
                    ),
                )
            }
        }
    }

    private fun filterTypeToLabel(params: IssueSearchSelectedFilters, type: FilterBarItemType): List<String> =
        when (type) {
            FilterBarItemType.PROJECT -> params.projects.map { it.name }
            FilterBarItemType.TYPE -> params.issueTypes.map { it.name }
            FilterBarItemType.ASSIGNEE -> params.assignees.map { it.toUILabel() }
            FilterBarItemType.REPORTER -> params.reporters.map { it.toUILabel() }
            // Statuses are already strings and are passed through unchanged.
            FilterBarItemType.STATUS -> params.statuses
            FilterBarItemType.RESOLUTION -> params.resolutions.map { it.toUILabel() }
            FilterBarItemType.LABEL -> params.labels.map { it.toUILabel() }
            FilterBarItemType.FIX_VERSION -> params.fixVersions.map { it.name }
            FilterBarItemType.AFFECTS_VERSION -> params.affectsVersions.map { it.name }
            // Yields at most one label: the localized title of the ordering field, or an empty
            // list when no ordering is set.
            FilterBarItemType.ORDER_BY -> params.orderBy?.let { listOf(resources.getString(it.field.titleStringResId)) }.orEmpty()
            FilterBarItemType.EPIC -> params.epics.map { it.toUILabel() }
            FilterBarItemType.SPRINT -> params.sprints.map { it.name }
            // Always empty, so a component item never shows any selected values.
            FilterBarItemType.COMPONENT -> emptyList()
        }

    /**
     * An epic whose name is empty, for example one with key ABC-1 and name "", gets the
     * unlabelled-epic string formatted with ABC-1; any non-empty name is used as is.
     */
    private fun FilterEpic.toUILabel(): String = name.takeIf(String::isNotEmpty) ?: resources.getString(R.string.field_view_epic_unlabelled, key)

    private fun SearchAssignee.toUILabel() = when (this) {
        is SearchAssignee.Assigned -> displayName
        is SearchAssignee.Unassigned -> resources.getString(R.string.issue_assignee_content_default)
    }

    private fun SearchReporter.toUILabel(): String = when (this) {
        is SearchReporter.Reporter -> displayName
        is SearchReporter.Anonymous -> resources.getString(R.string.issue_reporter_content_none)
    }

    private fun SearchResolution.toUILabel(): String = when (this) {
        is SearchResolution.HasResolution -> name
        is SearchResolution.NoResolution -> resources.getString(R.string.search_filter_title_no_resolution)
    }

    private fun SearchLabel.toUILabel(): String = when (this) {
        is SearchLabel.HasLabel -> name
        is SearchLabel.NoLabel -> resources.getString(R.string.search_filter_title_no_label)
    }
}
