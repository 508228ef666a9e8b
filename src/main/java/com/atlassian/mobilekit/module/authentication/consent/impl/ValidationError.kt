/*
 * Turns failures from the consent calls into ValidationError values. There are three overloads: a
 * Retrofit response, an OkHttp response and a thrown exception. The two response overloads share
 * one status table. The Throwable overload classifies by exception type and consults the
 * NetworkManager in context for failed host lookups.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.joinablesites.RetryJoinSiteTimeOutException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Example mappings: 403 gives WRONG_CREDENTIALS and 503 gives IO_ERROR, which blames the
 * dependency itself. A 404 or even a 2xx falls to UNKNOWN_ERROR as a contract error. No cause or
 * message is set, only the status and trace ids.
 */
internal fun ValidationError(response: Response<*>, dependency: Dependency): ValidationError {
    val (reason, category) = when (response.code()) {
        401, 403 -> ValidationError.Type.WRONG_CREDENTIALS to ErrorCategory.Contract(dependency)
        400 -> ValidationError.Type.BAD_REQUEST to ErrorCategory.Contract(dependency)
        in 500..599 -> ValidationError.Type.IO_ERROR to ErrorCategory.Dependency(dependency)
        else -> ValidationError.Type.UNKNOWN_ERROR to ErrorCategory.Contract(dependency)
    }
    return ValidationError(reason, null, null, response.code(), TraceIds(response), category)
}

/**
 * Uses the same table for okhttp3.Response, which exposes code as a property; the two tables must
 * be changed together.
 */
internal fun ValidationError(response: okhttp3.Response, dependency: Dependency): ValidationError {
    val (reason, category) = when (response.code) {
        401, 403 -> ValidationError.Type.WRONG_CREDENTIALS to ErrorCategory.Contract(dependency)
        400 -> ValidationError.Type.BAD_REQUEST to ErrorCategory.Contract(dependency)
        in 500..599 -> ValidationError.Type.IO_ERROR to ErrorCategory.Dependency(dependency)
        else -> ValidationError.Type.UNKNOWN_ERROR to ErrorCategory.Contract(dependency)
    }
    return ValidationError(reason, null, null, response.code, TraceIds(response), category)
}

/**
 * Needs a NetworkManager in scope, which tells whether a failed host lookup means the device is
 * offline.
 */
context(networkManager: NetworkManager)
/**
 * The order of branches is significant. An existing ValidationError is returned unchanged, so
 * errors rethrown through recoverCatching are not wrapped twice. SocketTimeoutException and
 * UnknownHostException are both IOExceptions, so they must be tested before the IOException
 * branch. An UnknownHostException while the network is reported available ends as IO_ERROR.
 */
internal fun ValidationError(error: Throwable, dependency: Dependency?): ValidationError {
    val networkCategory = ErrorCategory.Dependency(Dependency.Network)
    // A null dependency gives the text "null", for example "request timeout[null]".
    val serviceExtraInfo = dependency.toString()
    return when {
        error is ValidationError -> error
        error is UnknownHostException && !networkManager.isNetworkAvailable() ->
            ValidationError(ValidationError.Type.NO_CONNECTIVITY, error, "no connectivity[$serviceExtraInfo]", errorCategory = networkCategory)
        error is SocketTimeoutException ->
            ValidationError(ValidationError.Type.TIMEOUT, error, "request timeout[$serviceExtraInfo]", errorCategory = networkCategory)
        error is IOException ->
            ValidationError(ValidationError.Type.IO_ERROR, error, "io exception[$serviceExtraInfo]", errorCategory = networkCategory)
        // This exception carries a response, and its trace ids are kept on the error.
        error is RetryJoinSiteTimeOutException -> ValidationError(ValidationError.Type.UNKNOWN_ERROR, error, "unknown error from retrofit", null, TraceIds(error.response), networkCategory)
        else -> ValidationError(ValidationError.Type.UNKNOWN_ERROR, error, "unknown error from retrofit", errorCategory = networkCategory)
    }
}
