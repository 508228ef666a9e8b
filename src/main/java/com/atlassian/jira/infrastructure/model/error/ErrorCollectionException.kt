package com.atlassian.jira.infrastructure.model.error

import com.atlassian.android.jira.core.common.internal.data.remote.error.ErrorCollection
import retrofit2.HttpException

/**
 * A failure that the server explained with general messages and with messages per field.
 */
class ErrorCollectionException(
    val errorCollection: ErrorCollection,
    cause: Throwable? = null
) : RuntimeException(cause)

/**
 * The first general message, or else the first field message; null when there is none.
 */
fun ErrorCollectionException.toErrorString(): String? =
    errorCollection.errorMessages.firstOrNull() ?: errorCollection.errors.values.firstOrNull()

/**
 * The server's explanation of this failure: the messages of an error response, or none when the
 * failure carries no readable response.
 */
fun Throwable.toErrorCollectionException(): ErrorCollectionException = when (this) {
    is ErrorCollectionException -> this
    is JiraResponseThrowable -> ErrorCollectionException(ErrorCollection(errorMessages, errors), this)
    is HttpException -> response()?.let { JiraResponseThrowable(it).toErrorCollectionException() } ?: ErrorCollectionException(ErrorCollection.EMPTY, this)
    else -> ErrorCollectionException(ErrorCollection.EMPTY, this)
}
