package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation.Data

fun <T : Data> ApolloResponse<T>.unwrapGraphQLResponseData(
    shouldThrowError: (ApolloResponse<T>) -> Boolean = ::defaultErrorResponseCheck
): ApolloResponse<T> {
    if (shouldThrowError(this)) {
        throw GraphQLDataException(this)
    }
    return this
}

fun <T : Data> ApolloResponse<T>.unwrapNonNullGraphQLResponseData(
    shouldThrowError: (ApolloResponse<T>) -> Boolean = ::defaultErrorResponseCheck
): T {
    if (shouldThrowError(this)) {
        throw GraphQLDataException(this)
    }
    // A custom shouldThrowError that lets null data through makes this throw NullPointerException.
    return data!!
}

fun <T : Data, R> ApolloResponse<T>.unwrapAndTransformNonNullData(
    mapper: (T) -> R
): R {
    // Always uses the default check, so partial-data responses always throw here.
    if (defaultErrorResponseCheck(this)) {
        throw GraphQLDataException(this)
    }

    return requireNotNull(mapper(data!!)) { "Model transformation returned null" }
}

/**
 * Any error fails the response, even when partial data came back alongside it.
 */
private fun <T : Data> defaultErrorResponseCheck(response: ApolloResponse<T>): Boolean {
    return response.hasErrors() || response.data == null
}
