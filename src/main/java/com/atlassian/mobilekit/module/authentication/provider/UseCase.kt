package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.rest.AuthBaseRestClient
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Base of the sign-in and sign-up use cases: the REST calls' failures become [ValidationError]s,
 * and each one is reported through [trackEvent].
 */
abstract class UseCase(
    val networkManager: NetworkManager,
    val restClient: RestClient,
    val authAnalytics: AuthAnalytics
) {
    /**
     * Maps a throwable to a ValidationError and tracks it. An existing ValidationError passes
     * through unchanged but is still tracked. The caller's properties are copied, never modified.
     */
    protected open fun toValidationErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ): ValidationError {
        val augmentedProperties = mutableMapOf<String, Any>().apply {
            properties?.let { putAll(it) }
        }
        val networkDependency = ErrorCategory.Dependency(Dependency.Network)

        // UnknownHostException and SocketTimeoutException are IOExceptions, so they come first.
        val error = when (e) {
            is ValidationError -> e
            is UnknownHostException -> if (!networkManager.isNetworkAvailable()) {
                ValidationError(NO_CONNECTIVITY, e, "no connectivity[$dependency]", errorCategory = networkDependency)
            } else {
                ValidationError(IO_ERROR, e, "io exception[$dependency]", errorCategory = networkDependency)
            }
            is SocketTimeoutException -> {
                augmentedProperties.putAll(AuthBaseRestClient.getNetworkRestrictionsDetails(networkManager.getNetworkRestrictions()))
                ValidationError(TIMEOUT, e, "request timeout[$dependency]", errorCategory = networkDependency)
            }
            is IOException -> ValidationError(IO_ERROR, e, "io exception[$dependency]", errorCategory = networkDependency)
            else -> ValidationError(UNKNOWN_ERROR, e, "unknown error[$dependency]", errorCategory = ErrorCategory.Internal)
        }
        trackEvent(error, dependency, augmentedProperties, useCaseContext)
        return error
    }

    /**
     * Maps an HTTP error [response]: 401 and 403 become WRONG_CREDENTIALS, 400 BAD_REQUEST, 500 and
     * above IO_ERROR, any other code UNKNOWN_ERROR.
     */
    protected fun toValidationError(response: Response<*>, dependency: Dependency): ValidationError {
        val code = response.code()
        val (type, category) = when {
            code == 401 || code == 403 -> WRONG_CREDENTIALS to ErrorCategory.Contract(dependency)
            code == 400 -> BAD_REQUEST to ErrorCategory.Contract(dependency)
            code >= 500 -> IO_ERROR to ErrorCategory.Dependency(dependency)
            else -> UNKNOWN_ERROR to ErrorCategory.Internal
        }
        return ValidationError(type, HttpError(response), response.message(), code, errorCategory = category)
    }

    @JvmName("toValidationErrorOf")
    protected fun Response<*>.toValidationError(dependency: Dependency): ValidationError =
        toValidationError(this, dependency)

    /** Reports [error] with the already augmented [properties]. */
    protected abstract fun trackEvent(
        error: ValidationError,
        dependency: Dependency,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    )

    companion object {
        /** The context sign-up calls report under when their caller gives none. */
        val defaultContext = UseCaseContext(AuthScreen.MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN)
    }
}
