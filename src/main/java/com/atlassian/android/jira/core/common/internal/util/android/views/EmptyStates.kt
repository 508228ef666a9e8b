package com.atlassian.android.jira.core.common.internal.util.android.views

import android.content.res.Resources
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.EmptyStateConfiguration

/**
 * The empty state of a list whose search found nothing.
 */
fun Resources.emptySearchState(): EmptyStateConfiguration.EmptyState =
    EmptyStateConfiguration.EmptyState(
        image = R.drawable.jira_ic_empty_search_no_results,
        title = getString(R.string.picker_empty_search_title),
        body = getString(R.string.picker_empty_search_body)
    )

/**
 * The empty state of a list that could not be loaded.
 */
fun Resources.emptyErrorState(): EmptyStateConfiguration.EmptyState =
    EmptyStateConfiguration.EmptyState(
        image = R.drawable.ic_error,
        title = getString(R.string.picker_error_title),
        body = getString(R.string.picker_error_body)
    )
