/*
 * Maps each filter type the bar shows to a chip model that carries the labels of its chosen values
 * and the shared click callback. The list of chips follows filtersToShow in order and size,
 * including types with nothing chosen, which get an empty label list. labelsOf picks the matching
 * list from the selected filters, and the private toUILabel extensions turn the "none" variants
 * (unassigned, anonymous, no resolution, no label, unnamed epic) into strings from resources.
 */
package com.atlassian.jira.feature.issue.filter.bar

import android.content.res.Resources
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemModel
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.android.jira.core.features.search.presentation.FilterItemModel

/**
 * Turns the issue search's chosen filters into filter bar chips, one per filter shown, each
 * labelled with the names of what is chosen in it.
 */
class FilterBarModelBuilder(
    private val resources: Resources,
    private val onFilterClicked: (FilterBarItemType) -> Unit,
) {
    /**
     * filtersToShow is taken as its own argument rather than read from selectedFilters, and a type
     * listed twice yields two chips.
     */
    fun buildModels(
        selectedFilters: IssueSearchSelectedFilters,
        filtersToShow: List<FilterBarItemType>,
    ): List<FilterBarItemModel> = filtersToShow.map {
        FilterItemModel(it, labelsOf(selectedFilters, it), onFilterClicked)
    }

    /**
     * The when is an expression with a branch per type and no else, so a new FilterBarItemType
     * will not compile until it gets a branch here.
     */
    private fun labelsOf(filters: IssueSearchSelectedFilters, type: FilterBarItemType): List<String> =
        when (type) {
            FilterBarItemType.PROJECT -> filters.projects.map { it.name }
            FilterBarItemType.TYPE -> filters.issueTypes.map { it.name }
            FilterBarItemType.ASSIGNEE -> filters.assignees.map { it.toUILabel() }
            FilterBarItemType.REPORTER -> filters.reporters.map { it.toUILabel() }
            FilterBarItemType.STATUS -> filters.statuses.map { it.name }
            FilterBarItemType.RESOLUTION -> filters.resolutions.map { it.toUILabel() }
            FilterBarItemType.LABEL -> filters.labels.map { it.toUILabel() }
            FilterBarItemType.FIX_VERSION -> filters.fixVersions.map { it.name }
            FilterBarItemType.AFFECTS_VERSION -> filters.affectsVersions.map { it.name }
            // Order by holds at most one value: the title string of its field, or an empty list
            // when none is set.
            FilterBarItemType.ORDER_BY -> filters.orderBy?.let { listOf(resources.getString(it.field.titleStringResId)) }.orEmpty()
            FilterBarItemType.COMPONENT -> filters.components.map { it.name }
            FilterBarItemType.EPIC -> filters.epics.map { it.toUILabel() }
            FilterBarItemType.SPRINT -> filters.sprints.map { it.name }
        }

    /**
     * An empty epic name falls back to a format string filled with the epic's key, e.g. an empty
     * name with key ABC-1 shows the unlabelled text with ABC-1.
     */
    private fun FilterEpic.toUILabel(): String =
        name.takeIf(String::isNotEmpty) ?: resources.getString(R.string.field_view_epic_unlabelled, key)

    /**
     * Each toUILabel matches both subtypes with no else, so a third subtype would stop this from
     * compiling.
     */
    private fun SearchAssignee.toUILabel(): String = when (this) {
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
