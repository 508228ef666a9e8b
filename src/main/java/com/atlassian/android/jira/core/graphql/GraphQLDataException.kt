/*
 * Wraps a failed Apollo response in an unchecked exception. The response constructor builds the
 * message from every error and the operation name, and takes the status code from the first error
 * only. isNetworkException flags access-denied messages by substring match.
 */
package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.ApolloResponse

class GraphQLDataException(
    message: String? = null,
    cause: Throwable? = null,
    var statusCode: Int? = null
) : RuntimeException(message, cause) {

    constructor(response: ApolloResponse<*>, cause: Throwable? = null) : this(
        message = toMessage(response),
        cause = cause,
        statusCode = retrieveStatusCode(response)
    )

    val isNetworkException: Boolean = (
        message?.contains("Anonymous access is not permitted") == true ||
            message?.contains("You currently don't have access to perform this operation") == true ||
            message?.contains("403 Forbidden") == true
        )

    companion object {
        private const val EXTENSIONS_KEY_STATUS_CODE = "statusCode"

        fun retrieveStatusCode(response: ApolloResponse<*>): Int? {
            // Null when there are no errors, no statusCode extension, or a value that is not an
            // Int.
            return response.errors?.firstOrNull()?.extensions?.get(EXTENSIONS_KEY_STATUS_CODE) as? Int
        }

        fun toMessage(response: ApolloResponse<*>): String {
            // Errors "A" and "B" on operation Foo give "A | B:Foo". With no error list the result
            // is ":Foo".
            return "${response.errors?.joinToString(" | ") { it.message } ?: ""}:${response.operation.name()}"
        }
    }
}
