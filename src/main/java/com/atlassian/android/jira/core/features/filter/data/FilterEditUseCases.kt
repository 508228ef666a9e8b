/*
 * Implements the filter use cases on top of FilterEditRestApi, and each class creates its own
 * service from the given Retrofit. Create, edit and rename send a RestFilterBody inside
 * withFilterNameErrors, so a server refusal of the name reaches the caller as FilterNameException.
 * Delete checks the response status itself. Associations combine two calls, the filter with its
 * usage and the boards built on it, into one FilterAssociations.
 */
package com.atlassian.android.jira.core.features.filter.data

import com.atlassian.android.jira.core.features.filter.data.remote.FilterEditRestApi
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilterBody
import com.atlassian.jira.feature.issue.filter.CreateFilterUseCase
import com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase
import com.atlassian.jira.feature.issue.filter.EditFilterUseCase
import com.atlassian.jira.feature.issue.filter.FilterAssociations
import com.atlassian.jira.feature.issue.filter.FilterNameException
import com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase
import com.atlassian.jira.feature.issue.filter.RenameFilterUseCase
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * A refusal of the filter's name (the server names the field "filterName" in its errors) becomes
 * a [FilterNameException] with the server's message; any other failure is passed on as it is.
 */
private suspend fun <T> withFilterNameErrors(block: suspend () -> T): T = try {
    block()
} catch (error: HttpException) {
    // The body is read as a string once. A body that is not JSON gives null through runCatching.
    // For example, {"errors":{"filterName":"Name taken"}} gives "Name taken".
    val message = error.response()?.errorBody()?.string()?.let { body ->
        runCatching { JSONObject(body).optJSONObject("errors")?.optString("filterName") }.getOrNull()
    }
    // optString returns an empty string for a missing key, so a message that is absent or empty
    // rethrows the original HttpException unchanged.
    throw if (message.isNullOrEmpty()) error else FilterNameException(message)
}

internal class CreateFilterUseCaseImpl(retrofit: Retrofit) : CreateFilterUseCase {
    private val api = retrofit.create(FilterEditRestApi::class.java)

    override suspend fun createFilter(filterQuery: String, filterName: String): String =
        withFilterNameErrors { api.createFilter(RestFilterBody(name = filterName, jql = filterQuery)).id }
}

internal class EditFilterUseCaseImpl(retrofit: Retrofit) : EditFilterUseCase {
    private val api = retrofit.create(FilterEditRestApi::class.java)

    override suspend fun editFilter(filterId: Long, filterName: String, filterQuery: String) {
        // Name and query are both sent, so both are replaced.
        withFilterNameErrors { api.updateFilter(filterId, RestFilterBody(name = filterName, jql = filterQuery)) }
    }
}

internal class RenameFilterUseCaseImpl(retrofit: Retrofit) : RenameFilterUseCase {
    private val api = retrofit.create(FilterEditRestApi::class.java)

    override suspend fun renameFilter(filterId: Long, filterName: String) {
        // Only the name is given, so jql keeps its null default.
        withFilterNameErrors { api.updateFilter(filterId, RestFilterBody(name = filterName)) }
    }
}

internal class DeleteFilterUseCaseImpl(retrofit: Retrofit) : DeleteFilterUseCase {
    private val api = retrofit.create(FilterEditRestApi::class.java)

    override suspend fun deleteFilter(filterId: Long) {
        // This call returns a Response rather than a parsed body, so a failed status is turned
        // into an HttpException here. Without this check the delete would return normally on
        // failure. Name errors are not mapped for deletes.
        val response = api.deleteFilter(filterId)
        if (!response.isSuccessful) throw HttpException(response)
    }
}

internal class GetFilterAssociationsUseCaseImpl(retrofit: Retrofit) : GetFilterAssociationsUseCase {
    private val api = retrofit.create(FilterEditRestApi::class.java)

    override suspend fun getFilterAssociations(filterId: Long): FilterAssociations {
        // The two requests run one after the other, and a failure of either throws with no partial
        // result.
        val usage = api.getFilterUsage(filterId)
        val boards = api.getBoardsOfFilter(filterId).values.orEmpty()
        // Missing values count as none. For example, favouritedCount null, subscriptions {size:
        // 3}, sharePermissions [] and sharedUsers {size: 0} give favouriteCount 0, subscriptions 3
        // and hasSharedUsers false.
        return FilterAssociations(
            boards = boards.map { FilterAssociations.Board(it.id, it.name) },
            favouriteCount = usage.favouritedCount ?: 0,
            subscriptions = usage.subscriptions?.size ?: 0,
            hasSharedUsers = !usage.sharePermissions.isNullOrEmpty() || (usage.sharedUsers?.size ?: 0) > 0,
        )
    }
}
