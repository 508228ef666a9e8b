/*
 * Turns any throwable into a queued error dialog, preferring a server-supplied message for some
 * HTTP failures. handle chooses a path by exception type and status: Retrofit 4xx errors and
 * Apollo HTTP errors try to extract a readable payload. When a payload is found, an expected-error
 * dialog shows that text and a network error event goes to analytics. All other cases, including
 * an empty payload, go through unexpectedErrorDialogMessage, which logs the error, sends an
 * internal-error event and returns a generic dialog.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.apollographql.apollo3.exception.ApolloHttpException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.toResponseError
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.DialogErrorHandler
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ErrorTypeName
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.internal.util.error.withCurrentStackTrace
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

import retrofit2.HttpException

/**
 * Only this HTTP status has its error body parsed for a message, on both the Retrofit and the
 * Apollo paths.
 */
private const val FORBIDDEN = 403

/**
 * Values of the "source" analytics attribute, recording which path produced an event: Retrofit,
 * GraphQL or the unexpected fallback.
 */
private const val EVENT_VALUE_HTTP = "http"
private const val EVENT_VALUE_GRAPHQL = "graphQl"
private const val EVENT_VALUE_INTERNAL = "internal"
private const val EVENT_SOURCE = "source"

/**
 * Tag added to every logged unexpected error so that the log names this handler.
 */
private const val TAG_KEY = "ErrorHandlerName"
private const val TAG_VALUE = "CatchAllErrorHandler"

internal class CatchAllErrorHandler(
    private val analytics: JiraV3EventTracker
) : DialogErrorHandler() {

    /**
     * Inclusive range covering 400 through 499, the client-error statuses whose payload is
     * examined.
     */
    private val httpClientErrorCodeRange = 400..499

    /**
     * Accepts every throwable, so no error reaching this handler is refused.
     */
    override fun canHandle(e: Throwable): Boolean = true

    override val messageResId: Int = R.string.error_unexpected

    override fun handle(
        e: Throwable,
        messageDelegate: MessageDelegate,
        action: () -> Unit
    ) {
        // Example: a Retrofit 403 or 404 goes to getMessageFromHttpException, while a Retrofit 500
        // falls to the unexpected dialog. An Apollo HTTP error always goes to its own method,
        // whatever its status.
        val dialogMessage = when (e) {
            is HttpException -> when (e.code()) {
                in httpClientErrorCodeRange -> getMessageFromHttpException(e)
                else -> when (e) {
                    is ApolloHttpException -> getMessageFromApolloHttpException(e)
                    else -> unexpectedErrorDialogMessage(e)
                }
            }
            is ApolloHttpException -> getMessageFromApolloHttpException(e)
            else -> unexpectedErrorDialogMessage(e)
        }

        // Exactly one dialog is queued for each handled error.
        messageDelegate.addToDisplayQueue(dialogMessage)
    }

    /**
     * Shared by every Retrofit 4xx status. The result depends on whether a non-empty payload can
     * be found.
     */
    private fun getMessageFromHttpException(httpException: HttpException): DialogMessage {
        // For 403, the payload is the message parsed from the error body. For any other 4xx, it is
        // Retrofit's HTTP status message. A null at any step becomes an empty string.
        val responseErrorPayload = when (httpException.code()) {
            FORBIDDEN -> httpException.response()
                ?.errorBody()
                ?.string()
                ?.toResponseError()
                ?.message
            else -> httpException.message()
        }.orEmpty()

        // A non-empty payload produces an analytics event carrying the status code, plus a dialog
        // with that text. An empty payload, for example a 404 with a blank status message, takes
        // the unexpected path instead.
        return if (responseErrorPayload.isNotEmpty()) {
            analytics.trackEvent(
                screen = AnalyticsScreenTypes.Unknown,
                action = AnalyticAction.GeneralError(
                    AnalyticErrorType.Error.Network(
                        ErrorTypeName.fromNetworkErrorCode(httpException.code()),
                        httpException,
                        httpException.code()
                    )
                ),
                attributes = mapOf(
                    EVENT_SOURCE to EVENT_VALUE_HTTP
                )
            )
            // The body text is shown beside the generic message resource and the title resource
            // inherited from the base.
            ErrorDialog.ExpectedErrorDialogMessage(messageResId, titleResId, responseErrorPayload)
        } else {
            unexpectedErrorDialogMessage(httpException)
        }
    }

    /**
     * Only status 403 can yield a payload, parsed from the response body. Every other status gives
     * an empty string and therefore the unexpected dialog.
     */
    private fun getMessageFromApolloHttpException(apolloHttpException: ApolloHttpException): DialogMessage {
        val responseErrorPayload = when (apolloHttpException.statusCode) {
            FORBIDDEN -> apolloHttpException.body?.toResponseError()?.message
            else -> null
        }.orEmpty()

        // The body is closed after the optional read, for every status, so the response source is
        // released even when it was never parsed.
        apolloHttpException.body?.close()

        // Same rule as the Retrofit path, except the analytics source is recorded as GraphQL.
        return if (responseErrorPayload.isNotEmpty()) {
            analytics.trackEvent(
                screen = AnalyticsScreenTypes.Unknown,
                action = AnalyticAction.GeneralError(
                    AnalyticErrorType.Error.Network(
                        ErrorTypeName.fromNetworkErrorCode(apolloHttpException.statusCode),
                        apolloHttpException,
                        apolloHttpException.statusCode
                    )
                ),
                attributes = mapOf(
                    EVENT_SOURCE to EVENT_VALUE_GRAPHQL
                )
            )
            ErrorDialog.ExpectedErrorDialogMessage(messageResId, titleResId, responseErrorPayload)
        } else {
            unexpectedErrorDialogMessage(apolloHttpException)
        }
    }

    /**
     * Used for every error that has no displayable payload. Each call logs once and tracks once
     * before returning a dialog that has no extra body text.
     */
    private fun unexpectedErrorDialogMessage(e: Throwable): ErrorDialog.UnexpectedErrorDialogMessage {
        // Attaches the current stack trace, so the log shows where handling took place, together
        // with this handler's tag.
        ErrorEventLogger.logError(
            e.withCurrentStackTrace(),
            "Unexpected error",
            mapOf(
                TAG_KEY to TAG_VALUE
            )
        )
        // Tracked as an "other" error type with the internal source, unlike the network events
        // that record status codes.
        analytics.trackEvent(
            screen = AnalyticsScreenTypes.Unknown,
            action = AnalyticAction.GeneralError(
                AnalyticErrorType.Error.Other(
                    ErrorTypeName.OTHER,
                    e
                )
            ),
            attributes = mapOf(
                EVENT_SOURCE to EVENT_VALUE_INTERNAL
            )
        )
        return ErrorDialog.UnexpectedErrorDialogMessage(messageResId, titleResId)
    }
}
