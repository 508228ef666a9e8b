/*
 * Maps any throwable to an analytics error. The checks run in a fixed order and the first match
 * wins: an HTTP status, then a GraphQL access error, then connection failures, else other.
 */
package com.atlassian.jira.infrastructure.analytics

import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Classifies a throwable for analytics: an HTTP status gives a network error of its range, a
 * GraphQL error that denies access counts as 4xx, connectivity failures as no connection.
 */
fun Throwable.analyticErrorType(): AnalyticErrorType.Error {
    val httpCode = (this as? ApolloHttpException)?.statusCode
    return when {
        // A status outside 400..599, e.g. 302, still gives a Network error, typed OTHER and
        // keeping its code.
        httpCode != null -> AnalyticErrorType.Error.Network(
            when (httpCode) {
                in 400..499 -> ErrorTypeName.NETWORK_4XX
                in 500..599 -> ErrorTypeName.NETWORK_5XX
                else -> ErrorTypeName.OTHER
            },
            this,
            httpCode
        )
        // This comes after the HTTP case, so an ApolloHttpException never reaches it. The
        // exception's own statusCode is passed on as given.
        this is GraphQLDataException && isNetworkException ->
            AnalyticErrorType.Error.Network(ErrorTypeName.NETWORK_4XX, this, statusCode)
        // These failures carry no HTTP code, so they give Other rather than Network.
        this is ApolloNetworkException ||
            this is TimeoutException ||
            this is SocketTimeoutException ||
            this is ConnectException ||
            this is UnknownHostException ||
            this is SSLHandshakeException -> AnalyticErrorType.Error.Other(ErrorTypeName.NO_CONNECTION, this)
        else -> AnalyticErrorType.Error.Other(ErrorTypeName.OTHER, this)
    }
}
