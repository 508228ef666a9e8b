/*
 * Routes a favourite toggle to the favourite filters repository: true marks the filter as
 * favourite, and false clears it, with exactly one repository call per execute.
 */
package com.atlassian.android.jira.core.features.filter.data

import javax.inject.Inject

class SetFavouriteFiltersUseCaseImpl @Inject constructor(
    private val favouriteFiltersRepository: FavouriteFiltersRepository
) : SetFavouriteFiltersUseCase {

    override suspend fun execute(
        filterId: String,
        favourite: Boolean
    ) {
        if (favourite) {
            favouriteFiltersRepository.markFilterAsFavourite(filterId)
        } else {
            favouriteFiltersRepository.clearFavouriteFilter(filterId)
        }
    }
}
