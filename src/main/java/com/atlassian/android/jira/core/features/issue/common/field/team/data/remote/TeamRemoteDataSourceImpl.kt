/*
 * Searches teams through the recommendations REST API and turns the reply into app team models or
 * an exception. An HTTP error whose body parses as an error response becomes a
 * UserRecommendationResponseException, and so does a reply that lists client errors. Other request
 * failures are tracked and rethrown unchanged, and success is tracked after mapping.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.atlassian.android.jira.core.features.issue.common.di.gson
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.jira.feature.issue.remotedatasource.users.trackTeamSuggestions
import com.atlassian.jira.feature.issue.remotedatasource.users.trackTeamSuggestionsFailed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

class TeamRemoteDataSourceImpl @Inject constructor(
    private val recommendationsRestApi: RecommendationsRestApi,
    private val restTeamTransformer: RestTeamTransformer,
    @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher,
    private val analytics: JiraUserEventTracker,
) : TeamRemoteDataSource {

    /**
     * Search teams
     *
     * @throws UserRecommendationResponseException if the API response carries an error
     */
    override suspend fun searchTeam(body: RecommendationsRequestBody): List<TeamContent> {
        // Only the request and its error handling run on the IO dispatcher; the error check and
        // mapping continue in the caller's context.
        val response = withContext(ioDispatcher) {
            val result = try {
                recommendationsRestApi.searchTeam(body)
            } catch (e: Throwable) {
                // Cancellation is rethrown first, so a cancelled search is not reported as a
                // failed suggestion request.
                if (e is CancellationException) throw e

                val isManagedException = when (e) {
                    is HttpException -> {
                        val errorResponse = e.response()
                            ?.errorBody()
                            ?.string()
                            ?.let {
                                // Malformed or unexpected JSON yields null here instead of
                                // throwing.
                                runCatching { gson.fromJson(
                                    it,
                                    UserRecommendationsErrorResponse::class.java
                                ) }.getOrNull()
                            }
                        // A parsed error body replaces the HttpException and skips the tracking
                        // below; any other failure is tracked and then rethrown.
                        if (errorResponse != null) throw UserRecommendationResponseException(errorResponse) else false
                    }

                    else -> {
                        false
                    }
                }
                // we don't want to report managed exceptions as failure at this level.
                if (!isManagedException) trackTeamSuggestionsFailed(
                    analytics,
                    e
                )
                throw e
            }
            // A null body fails here with IllegalArgumentException, outside the try, so it is not
            // tracked.
            requireNotNull(result) { "non null result expected" }
        }

        // Even a successful HTTP response can list errors; the first one's message becomes the
        // exception message.
        if (response.errors.isNotEmpty()) {
            val exception = UserRecommendationResponseException(userRecommendationsClientErrors = response.errors)
            trackTeamSuggestionsFailed(
                analytics,
                exception
            )
            throw exception
        }

        val teams = response.teams

        // Success is tracked only after every team has been converted.
        return teams.map { with(restTeamTransformer) { it.toAppModel() } }
            .also { trackTeamSuggestions(analytics) }
    }
}
