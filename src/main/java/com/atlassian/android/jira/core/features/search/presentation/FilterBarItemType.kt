/*
 * Lists the filter bar's filter kinds and pairs each with a string resource and a view id.
 * FilterItemModel shows the title when nothing is selected and sets the id on the chip's view. The
 * enum value itself is both the chip's diff identity and what its click callback receives.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.atlassian.android.jira.core.R

/**
 * The title is used as chip text only when the filter has no selections; the id is set on each
 * bound view, so a reused holder's view takes the id of whichever type it shows now.
 */
enum class FilterBarItemType(
    @StringRes
    val title: Int,
    @IdRes
    val id: Int
) {
    PROJECT(
        R.string.search_filter_title_project,
        R.id.issue_filter_bar_project
    ),
    TYPE(
        R.string.search_filter_title_type,
        R.id.issue_filter_bar_type
    ),
    ASSIGNEE(
        R.string.search_filter_title_assignee,
        R.id.issue_filter_bar_assignee
    ),
    REPORTER(
        R.string.search_filter_title_reporter,
        R.id.issue_filter_bar_reporter
    ),
    STATUS(
        R.string.search_filter_title_status,
        R.id.issue_filter_bar_status
    ),
    RESOLUTION(
        R.string.search_filter_title_resolution,
        R.id.issue_filter_bar_resolution
    ),
    LABEL(
        R.string.search_filter_title_label,
        R.id.issue_filter_bar_label
    ),
    FIX_VERSION(
        R.string.search_filter_title_fix_version,
        R.id.issue_filter_bar_fix_version
    ),
    AFFECTS_VERSION(
        R.string.search_filter_title_affects_version,
        R.id.issue_filter_bar_affects_version
    ),
    ORDER_BY(
        R.string.issue_filter_order_by,
        R.id.issue_filter_bar_order_by
    ),
    EPIC(
        R.string.search_filter_title_epic,
        R.id.issue_filter_bar_epic
    ),
    SPRINT(
        R.string.search_filter_title_sprint,
        R.id.issue_filter_bar_sprint
    ),
    COMPONENT(
        R.string.search_filter_title_component,
        R.id.issue_filter_bar_component
    )
}
