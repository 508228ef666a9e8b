package com.atlassian.jira.feature.issue.filter.domain

import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import javax.inject.Inject

/**
 * Keeps the chosen filter where the filters repository keeps the user's selection.
 */
class DefaultSelectedFilterUseCase @Inject constructor(
    private val filtersRepository: FiltersRepository
) : SelectedFilterUseCase {
    override fun get(): String? = filtersRepository.getUsersSelectedFilter().toBlocking().value()

    override fun set(filterId: String?) {
        filtersRepository.setUsersSelectedFilter(filterId)
    }
}
