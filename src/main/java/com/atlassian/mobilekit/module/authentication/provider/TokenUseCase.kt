/*
 * Provides shared error handling for token-related use cases, turning thrown exceptions and
 * unsuccessful HTTP responses into TokenError values. The exception path picks a type from the
 * exception class and current network state, then reports the error once through the subclass's
 * trackEvent. The response path picks a type and error category from the status code and tracks
 * nothing. Network availability and restriction details come from networkManager.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthBaseRestClient
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal abstract class TokenUseCase(
    val networkManager: NetworkManager,
    val restClient: AuthBaseRestClient,
    val authAnalytics: AuthAnalytics
) {
    protected open fun toTokenErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        tokenUseCaseContext: TokenUseCaseContext
    ):
            TokenError {
        // Copies the caller's map, or starts empty on null, so the timeout branch can add entries
        // without changing the caller's properties.
        val augmentedProperties = mutableMapOf<String, Any>().apply {
            properties?.let { this.putAll(it) }
        }

        val networkDependency = ErrorCategory.Dependency(Dependency.Network)

        // Branch order matters: UnknownHostException and SocketTimeoutException are IOExceptions
        // and must come before the IOException branch. An existing TokenError is kept as is but
        // still tracked. Any non-IO throwable becomes UNKNOWN_ERROR with category
        // Dependency(Network).
        val trackedError: TokenError = when (e) {
            is TokenError -> e
            is UnknownHostException -> when {
                // NO_CONNECTIVITY only when the lookup failed and no network is available; with a
                // network, the failure is reported as IO_ERROR.
                !networkManager.isNetworkAvailable() -> TokenError(
                    errorType = NO_CONNECTIVITY,
                    error = e,
                    errorCategory = networkDependency,
                    html = "no connectivity[$dependency]"
                )
                // Otherwise, handled like any other IOException
                else -> TokenError(
                    errorType = IO_ERROR,
                    error = e,
                    errorCategory = networkDependency,
                    html = "io exception[$dependency]"
                )
            }
            is SocketTimeoutException -> {
                // Only timeouts attach network restriction details to the analytics properties.
                augmentedProperties.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(networkManager.getNetworkRestrictions()))

                TokenError(
                    errorType = TIMEOUT,
                    error = e,
                    errorCategory = networkDependency,
                    html = "request timeout[$dependency]"
                )
            }
            is IOException -> TokenError(
                errorType = IO_ERROR,
                error = e,
                errorCategory = networkDependency,
                html = "io exception[$dependency]"
            )
            else /* We're assuming we never know what to expect from Retrofit .*/ ->
                TokenError(
                    errorType = UNKNOWN_ERROR,
                    error = e,
                    errorCategory = networkDependency,
                    html = "unknown error from retrofit"
                )
        }
            .also { trackEvent(it, dependency, augmentedProperties + it.tokenTraceIds.toAttributes(), tokenUseCaseContext) }

        // By now trackEvent has run once, with the augmented properties plus the error's trace id
        // attributes, which win on duplicate keys.
        return trackedError
    }

    /**
     * Checks run in order: 401/403 give WRONG_CREDENTIALS and 400 gives BAD_REQUEST, both as
     * Contract errors. Any code of 500 or more gives IO_ERROR as a Dependency error. Anything else
     * uses defaultError, or UNKNOWN_ERROR if none is given. For example, 404 with a null default
     * gives UNKNOWN_ERROR with errorCode 404. Nothing is tracked here.
     */
    protected fun toTokenError(response: Response<*>, defaultError: TokenError.Type?, dependency: Dependency): TokenError {
        val code = response.code()
        return when {
            // Unauthorized or Forbidden
            code == 401 || code == 403 -> TokenError(
                errorType = WRONG_CREDENTIALS,
                error = HttpError(response),
                errorCode = code,
                errorCategory = ErrorCategory.Contract(dependency),
                html = "Invalid token provided[$dependency]"
            )
            // BadRequest
            code == 400 -> TokenError(
                errorType = BAD_REQUEST,
                error = HttpError(response),
                errorCode = code,
                errorCategory = ErrorCategory.Contract(dependency),
                html = "Invalid request formed[$dependency]"
            )
            // Server failures are filed under the dependency itself rather than as a contract
            // problem.
            code >= 500 -> TokenError(
                errorType = IO_ERROR,
                error = HttpError(response),
                errorCode = code,
                errorCategory = ErrorCategory.Dependency(dependency),
                html = "Server error[$dependency]"
            )
            // Reached only for codes not matched above, such as 404 or 429, and the response's
            // status message is used as the html text.
            defaultError != null -> TokenError(
                errorType = defaultError,
                error = HttpError(response),
                errorCode = code,
                errorCategory = ErrorCategory.Internal,
                html = response.message()
            )
            else -> TokenError(
                errorType = UNKNOWN_ERROR,
                error = HttpError(response),
                errorCode = code,
                errorCategory = ErrorCategory.Internal,
                html = "Unknown error[$dependency]"
            )
        }
    }

    /**
     * Called once from toTokenErrorWithAnalyticsTracking for each converted error; each subclass
     * decides how to report it.
     */
    protected abstract fun trackEvent(
        error: TokenError,
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        tokenUseCaseContext: TokenUseCaseContext
    )
}
