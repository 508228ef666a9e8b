package com.atlassian.jira.feature.issue.filter.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.filter.data.DEFAULT_FILTERS
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The filters the app offers by itself, as the filters data defines them.
 */
class DefaultFiltersProviderImpl @Inject constructor() : DefaultFiltersProvider {
    override val list: List<Filter>
        get() = DEFAULT_FILTERS
}

/**
 * A filter by its id, from the filters repository.
 */
class DefaultGetFilterUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository
) : GetFilterUseCase {
    override fun execute(filterId: String, resultSource: ResultSource): Flow<Filter> =
        filtersRepository.getFilter(filterId, resultSource).toObservable().asFlow()
}

/**
 * The issues of a filter, from the filters repository: each list it gives (stored, then fresh).
 */
class DefaultIssuesByFilterUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository
) : IssuesByFilterUseCase {
    override fun query(filter: Filter, resultSource: ResultSource): Flow<List<Issue>> =
        filtersRepository.queryFilter(filter, resultSource).asFlow()
}
