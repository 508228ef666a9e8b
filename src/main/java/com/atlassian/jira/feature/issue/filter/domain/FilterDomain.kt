package com.atlassian.jira.feature.issue.filter.domain

import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

/**
 * The filter the issues tab shows, kept between launches; null when none is chosen.
 */
interface SelectedFilterUseCase {
    fun get(): String?

    fun set(filterId: String?)
}

/**
 * The filters the app offers by itself (assigned to me, reported by me, ...).
 */
interface DefaultFiltersProvider {
    val list: List<Filter>
}

interface GetFilterUseCase {
    fun execute(filterId: String, resultSource: ResultSource): Flow<Filter>
}

/**
 * The issues a filter finds.
 */
interface IssuesByFilterUseCase {
    fun query(filter: Filter, resultSource: ResultSource): Flow<List<Issue>>
}
