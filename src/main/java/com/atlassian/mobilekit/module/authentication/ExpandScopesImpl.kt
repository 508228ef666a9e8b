/*
 * Requests a new OAuth token set with the configured scopes for one environment. It looks up the
 * environment's domain entry, fetches an app trust token for that entry's client id, and then
 * sends a refresh request that carries that token. Each call records one analytics task: a start,
 * then one fail, abort or success outcome. Every failure is reported and then thrown to the
 * caller.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.idcore.coroutines.rx1.await
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.jwt.Jwt
import com.atlassian.mobilekit.module.authentication.provider.OAuthUseCase
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.util.concurrent.CancellationException

class ExpandScopesImpl internal constructor(
    private val appTrustModuleApi: AppTrustModuleApi,
    private val authConfig: AuthTokenConfig,
    private val useCase: OAuthUseCase,
    private val analytics: AuthAnalytics
) : ExpandScope {

    override suspend operator fun invoke(
        environment: AuthEnvironment,
        refreshToken: String
    ): AuthTokenOAuth {
        val taskId = GASAuthEvents.AuthTaskId.EXPAND_SCOPE
        // Stays empty only until the app trust call succeeds, because the error branch throws, so
        // the refresh below always gets the fetched token.
        var appTrustToken = ""
        analytics.taskStart(taskId)
        // A missing domain entry is a configuration problem, so it fails as a contract error
        // before any network call is made.
        val domainEntry = authConfig.findDomainEntry(environment) ?: run {
            analytics.taskFail(
                taskId,
                html = "No domain configuration available for environment",
                errorCategory = ErrorCategory.Contract(Dependency.InvalidConfiguration)
            )
            throw IllegalArgumentException("No domain configuration available for environment")
        }
        val atlassianEnvironment = environment.getAppTrustEnvironment()
        val clientId = domainEntry.oauthClientId
        when (val atResult =
            appTrustModuleApi.getAppTrustToken(atlassianEnvironment, clientId)) {
            is Result.Error -> {
                // An app trust failure is reported as a dependency error, then wrapped in a
                // TokenError whose type is mapped from the original cause.
                analytics.taskFail(
                    taskId,
                    errorCategory = ErrorCategory.Dependency(Dependency.AppTrust),
                    cause = atResult.cause
                )
                throw TokenError(
                    errorType = atResult.cause.convertAppTrustErrorTypeToTokenError(),
                    error = atResult.cause,
                    html = null,
                    errorCategory = ErrorCategory.Dependency(Dependency.AppTrust)
                )
            }

            is Result.Success -> appTrustToken = atResult.value
        }
        // runCatching catches every throwable from the refresh, coroutine cancellation included,
        // so each kind can be reported differently before it is thrown again.
        return runCatching {
            // The helper joins the configured scopes with single spaces (read and write become
            // "read write") and suspends until the Rx1 result arrives.
            refreshOAuthTokens(
                baseUrl = domainEntry.oauthRestEndpoint,
                clientId = clientId,
                refreshToken = refreshToken,
                clientAssertion = appTrustToken,
            )
        }.onFailure { error ->
            when (error) {
                is CancellationException -> analytics.taskAbort(taskId)
                is TokenError -> analytics.taskFail(
                    taskId,
                    error.html ?: error.cause?.message,
                    error.errorCategory,
                    error.errorCode,
                    error.tokenTraceIds,
                    error.cause,
                    mapOf(
                        "scope" to authConfig.oauthScopes,
                        "appTrustTokenJti" to getJti(appTrustToken),
                        "refreshTokenJti" to getJti(refreshToken),
                        "errorBody" to getErrorBody(error.cause)
                    )
                )
                else -> analytics.taskFail(
                    taskId,
                    errorCategory = ErrorCategory.Internal,
                    cause = error
                )
            }
            // Throwing inside onFailure sends the original exception on to the caller and skips
            // onSuccess, so a failed task is never also marked successful.
            throw error
        }.onSuccess {
            // Success is recorded only after the refresh returns tokens.
            analytics.taskSuccess(taskId)
        }.getOrThrow()
    }

    /**
     * Gives an empty string when the token does not parse or has no jti, so building the failure
     * report cannot throw.
     */
    private fun getJti(jwt: String) = runCatching { Jwt(jwt = jwt).jwtId.orEmpty() }.getOrDefault("")
    /**
     * Only an HttpError carries a body, so a null or other cause gives an empty string.
     */
    private fun getErrorBody(cause: Throwable?) =
        runCatching { (cause as? HttpError)?.errorBodyString.orEmpty() }.getOrDefault("")

    // The app trust token is sent as the client assertion of the refresh request.
    private suspend fun refreshOAuthTokens(
        baseUrl: String,
        clientId: String,
        refreshToken: String,
        clientAssertion: String,
    ) =
        useCase.refreshOAuthTokens(
            baseUrl = baseUrl,
            clientId = clientId,
            refreshToken = refreshToken,
            appTrustTokenType = "urn:atlassian:attestation:client",
            appTrustToken = clientAssertion,
            scopes = authConfig.oauthScopes.joinToString(" ")
        ).await()
}
