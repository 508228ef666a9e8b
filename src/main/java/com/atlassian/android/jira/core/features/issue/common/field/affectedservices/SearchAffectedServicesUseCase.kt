package com.atlassian.android.jira.core.features.issue.common.field.affectedservices

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import javax.inject.Inject

/**
 * Fetches the affected services that a full search URL (the field's autocomplete URL with the
 * query) gives.
 */
interface SearchAffectedServicesUseCase {
    suspend fun execute(url: String): AffectedServicesResult
}

class SearchAffectedServicesUseCaseImpl @Inject constructor(
    private val genericClient: GenericRestClient
) : SearchAffectedServicesUseCase {

    override suspend fun execute(url: String): AffectedServicesResult =
        genericClient.getData(url, AffectedServicesResult::class.java)
}
