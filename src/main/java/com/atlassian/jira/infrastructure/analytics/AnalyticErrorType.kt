package com.atlassian.jira.infrastructure.analytics

/**
 * Errors can contain optional additional attributes, generally for API related errors we include an HTTP code
 */
sealed class AnalyticErrorType {

    object NoError : AnalyticErrorType()

    sealed class Error : AnalyticErrorType() {

        abstract val type: ErrorTypeName

        abstract val cause: Throwable

        class Network(
            override val type: ErrorTypeName,
            override val cause: Throwable,
            val httpErrorCode: Int?
        ) : Error()

        class Other(
            override val type: ErrorTypeName,
            override val cause: Throwable
        ) : Error()
    }
}
