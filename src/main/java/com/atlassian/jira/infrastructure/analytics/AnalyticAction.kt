package com.atlassian.jira.infrastructure.analytics

/**
 * What an analytics event reports: the action's name, its subject and the error it ended with.
 */
sealed class AnalyticAction(
    val name: String,
    val subject: String,
    open val error: AnalyticErrorType
) {
    // GraphQL
    object RequestComplete : AnalyticAction("requestCompleted", GRAPH_QL, AnalyticErrorType.NoError)
    class RequestFailed(errorType: AnalyticErrorType.Error) : AnalyticAction("request", GRAPH_QL, errorType)
    class ResponseDecodingFailed(errorType: AnalyticErrorType.Error) : AnalyticAction("responseDecoding", GRAPH_QL, errorType)
    object ResponseContainsError : AnalyticAction("responseContainsError", GRAPH_QL, AnalyticErrorType.NoError)

    private companion object {
        const val GRAPH_QL = "graphQL"
    }
}
