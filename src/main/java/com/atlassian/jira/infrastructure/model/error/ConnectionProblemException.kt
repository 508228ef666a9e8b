package com.atlassian.jira.infrastructure.model.error

import com.apollographql.apollo3.exception.ApolloNetworkException
import java.io.IOException

/**
 * A failure to reach the server.
 */
class ConnectionProblemException(cause: Throwable) : IOException(cause)

/**
 * Whether the failure came from not reaching the server.
 */
fun isConnectionProblem(error: Throwable): Boolean =
    error is IOException || error is ApolloNetworkException

/**
 * A [ConnectionProblemException] for a failure to reach the server; any other failure as it is.
 */
fun Throwable.toConnectionProblemException(): Throwable = when {
    this is ConnectionProblemException -> this
    isConnectionProblem(this) -> ConnectionProblemException(this)
    else -> this
}
