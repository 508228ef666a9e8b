/*
 * Reports GraphQL request outcomes to an operational analytics tracker, turning each call into one
 * event whose attributes are a string-keyed map. Every event carries endpoint, operation name,
 * tracking id and duration. Completion events add a response type derived from whether data and
 * errors are present, and failure events add an error category computed from the throwable. Error
 * reports dig further into a single Apollo error, pulling path, status code, backend error type,
 * the first stack frame and a gateway request id from loosely typed maps. A feature flag, read on
 * each error report, picks the rule that classifies the status code as a 4xx network error or as
 * other.
 */
package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.atlassian.jira.infrastructure.analytics.AnalyticAction
import com.atlassian.jira.infrastructure.analytics.AnalyticsScreenTypes
import com.atlassian.jira.infrastructure.analytics.ErrorTypeName
import com.atlassian.jira.infrastructure.analytics.JiraV3EventTracker
import com.atlassian.jira.infrastructure.analytics.analyticErrorType
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentKey
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient
import java.io.Serializable

/**
 * Exact status codes treated as 4xx network errors when the flag is on; any 4xx code not listed,
 * such as 418, falls to OTHER.
 */
private val WHITELIST_CODES = listOf(400, 401, 402, 403, 404, 429)

/**
 * Read on every error report; enabled selects the list above, disabled selects the inclusive range
 * below.
 */
private val NEW_4XX_ALERTING =
    ExperimentKey("jira-android-4xx-alerting", "Whether to use new 4xx alerting")

/**
 * Inclusive bounds of the range used when the flag is off, so 400 and 499 both count as 4xx.
 */
private const val END_CODE = 499
private const val START_CODE = 400
/**
 * Key looked up both in the error extensions and in the error's non-standard fields.
 */
private const val STATUS_CODE = "statusCode"

/**
 * Holds no state apart from its two collaborators, so one instance can serve any number of
 * requests.
 */
class GraphQLClientAnalyticsImpl(
    private val tracker: JiraV3EventTracker,
    private val experimentsClient: ExperimentsClient
) : GraphQLClientAnalytics {

    override fun trackRequestFailed(
        endpoint: String,
        trackingId: String,
        operation: Operation<*>,
        duration: Double,
        error: Throwable
    ) {
        // No response exists on failure, so no response type is sent; the error category rides on
        // the action instead.
        val attributes = mapOf(
            Attributes.graphQLEndpoint to endpoint,
            Attributes.graphQLOperation to operation.getName(),
            Attributes.graphQLTrackingID to trackingId,
            Attributes.graphQLDuration to duration
        )
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.RequestFailed(error.analyticErrorType()),
            attributes = attributes
        )
    }

    override fun trackRequestCompleted(
        endpoint: String,
        trackingId: String,
        duration: Double,
        response: ApolloResponse<*>
    ) {
        val attributes = mapOf(
            Attributes.graphQLEndpoint to endpoint,
            Attributes.graphQLOperation to response.operation.getName(),
            Attributes.graphQLTrackingID to trackingId,
            Attributes.graphQLResponseType to (getGraphQLResponseType(response) ?: return),
            Attributes.graphQLDuration to duration
        )
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.RequestComplete,
            attributes = attributes
        )
    }

    override fun trackResponseDecodingFailed(
        endpoint: String,
        trackingId: String,
        response: ApolloResponse<*>,
        duration: Double,
        error: Throwable
    ) {
        // Same attributes as a failed request; the decoding error's category rides on the action.
        val attributes = mapOf(
            Attributes.graphQLEndpoint to endpoint,
            Attributes.graphQLOperation to response.operation.getName(),
            Attributes.graphQLTrackingID to trackingId,
            Attributes.graphQLDuration to duration
        )
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.ResponseDecodingFailed(error.analyticErrorType()),
            attributes = attributes
        )
    }

    override fun trackResponseContainsErrors(
        endpoint: String,
        trackingId: String,
        response: ApolloResponse<*>,
        duration: Double,
        error: com.apollographql.apollo3.api.Error
    ) {
        // Mutable because several attributes below are added only when their source fields exist.
        val attributes = mutableMapOf<String, Serializable>()

        // The standard path is used when present and non-empty; otherwise a path list in the
        // non-standard fields is tried. Elements that are not Serializable are dropped, and no
        // path attribute is set when both sources are absent.
        error.path?.takeIf(List<*>::isNotEmpty)?.toSerializableList()
            ?.let { attributes[Attributes.graphQLPath] = it }
            ?: (error.nonStandardFields?.get("path") as? List<*>)?.toSerializableList()
                ?.let { attributes[Attributes.graphQLPath] = it }

        // Status code comes from extensions first, then from a top-level Int field, then 0. A
        // non-integer extension value is skipped in favour of the next source. A 0 lands in
        // neither 4xx check, so it is reported as OTHER.
        val statusCode = (error.extensions?.get(STATUS_CODE)?.toString()?.toIntOrNull())
            ?: error.getStatusCode() ?: 0
        attributes[Attributes.graphQLStatusCode] = statusCode

        // The extension errorType wins; failing that, the whole message is used only when it
        // starts with the fetch-exception prefix, and otherwise no backend error type is recorded.
        val errorType = error.extensions?.get("errorType")?.toString()
            ?: error.message?.takeIf { it.startsWith("Exception while fetching data") }
        errorType?.let { attributes[Attributes.graphQLBackendErrorType] = it }

        // Only the first frame is reported, and each of its names only when it is a string.
        error.getStackTrace()?.firstOrNull()?.run {
            className?.let { attributes[Attributes.className] = it }
            methodName?.let { attributes[Attributes.methodName] = it }
        }

        // These common fields are written unconditionally, so these keys are always present
        // whatever the error carried.
        attributes[Attributes.graphQLEndpoint] = endpoint
        attributes[Attributes.graphQLOperation] = response.operation.getName()
        attributes[Attributes.graphQLTrackingID] = trackingId
        attributes[Attributes.graphQLDuration] = duration
        // Holds the raw extension text even when it is not a number, unlike the parsed status code
        // above.
        attributes[Attributes.errorCode] = error.extensions?.get(STATUS_CODE)?.toString() ?: ""

        ((response.extensions?.get("gateway") as? Map<String, Any?>)?.get("request_id") as? String)?.let {
            attributes[Attributes.gatewayRequestId] = it
        }

        // The two rules differ only for codes inside the range but missing from the list: 418
        // becomes OTHER with the flag on and NETWORK_4XX with it off.
        if (experimentsClient.isFeatureFlagEnabled(NEW_4XX_ALERTING)) {
            whitelistTracking(statusCode, attributes)
        } else {
            oldTracking(statusCode, attributes)
        }
        tracker.trackOperationalEvent(
            AnalyticsScreenTypes.Unknown,
            AnalyticAction.ResponseContainsError,
            attributes = attributes
        )
    }

    /**
     * Holder for a frame parsed from error JSON, with both names nullable because the source map
     * may lack them.
     */
    internal data class StackTraceElement(val className: String?, val methodName: String?)

    /**
     * Built lazily from a stackTrace list in the non-standard fields; entries that are not maps
     * are skipped and missing names become null, so the caller's firstOrNull reads only the first
     * usable entry.
     */
    private fun com.apollographql.apollo3.api.Error.getStackTrace(): Sequence<StackTraceElement>? =
        (nonStandardFields?.get("stackTrace") as? List<*>)?.asSequence()
            ?.mapNotNull { it as? Map<String, Any?> }?.map {
                StackTraceElement(
                    className = it["className"] as? String,
                    methodName = it["methodName"] as? String
                )
            }

    /**
     * Accepts only a value already typed as Int; a string such as "404" yields null here.
     */
    private fun com.apollographql.apollo3.api.Error.getStatusCode(): Int? =
        nonStandardFields?.get(STATUS_CODE) as? Int

    /**
     * Checks run in order and return the label of the first match.
     */
    private fun getGraphQLResponseType(response: ApolloResponse<*>): String? =
        when {
            GraphQlResponseType.DataNoError.contains(response) -> "dataNoError"
            GraphQlResponseType.DataWithError.contains(response) -> "dataWithError"
            GraphQlResponseType.NoDataWithError.contains(response) -> "noDataWithError"
            GraphQlResponseType.NoDataNoError.contains(response) -> "noDataNoError"
            else -> null
        }

    private fun Operation<*>.getName(): String = name()

    /**
     * Each case tests one combination of data present and errors present; the four cover every
     * combination, so exactly one matches any response.
     */
    private sealed class GraphQlResponseType {
        object DataNoError : GraphQlResponseType()
        object DataWithError : GraphQlResponseType()
        object NoDataWithError : GraphQlResponseType()
        object NoDataNoError : GraphQlResponseType()

        fun contains(response: ApolloResponse<*>): Boolean {
            return when (this) {
                DataNoError -> response.data != null && !response.hasErrors()
                DataWithError -> response.data != null && response.hasErrors()
                NoDataWithError -> response.data == null && response.hasErrors()
                NoDataNoError -> response.data == null && !response.hasErrors()
            }
        }
    }

    /**
     * Keys of the attribute map; errorType holds the 4xx-or-other classification, while
     * graphQLBackendErrorType holds the server's own label.
     */
    object Attributes {
        const val graphQLDuration = "graphQLDuration"
        const val graphQLResponseType = "graphQLResponseType"
        const val graphQLOperation = "graphQLOperation"
        const val graphQLEndpoint = "graphQLEndpoint"
        const val graphQLTrackingID = "graphQLTrackingID"
        const val graphQLPath = "graphQLPath"
        const val className = "className"
        const val methodName = "methodName"
        const val graphQLStatusCode = "graphQLStatusCode"
        const val graphQLBackendErrorType = "graphQLBackendErrorType"
        const val gatewayRequestId = "gatewayRequestId"
        const val errorType = "errorType"
        const val errorCode = "errorCode"
    }

    /**
     * Keeps only Serializable elements, in order, so a path of ["issue", 3, null] becomes
     * ["issue", 3].
     */
    private fun List<*>.toSerializableList(): ArrayList<Serializable> {
        return filterIsInstanceTo(ArrayList())
    }

    /**
     * Exact membership test: 403 gives NETWORK_4XX, while 405 and 0 give OTHER.
     */
    private fun whitelistTracking(statusCode: Int, attributes: MutableMap<String, Serializable>) {
        if (WHITELIST_CODES.contains(statusCode)) {
            attributes[Attributes.errorType] = ErrorTypeName.NETWORK_4XX.analyticName
        } else {
            attributes[Attributes.errorType] = ErrorTypeName.OTHER.analyticName
        }
    }

    /**
     * Range test: any code from 400 to 499, such as 405, gives NETWORK_4XX; 0 or 500 gives OTHER.
     */
    private fun oldTracking(statusCode: Int, attributes: MutableMap<String, Serializable>) {
        if (statusCode in START_CODE..END_CODE) {
            attributes[Attributes.errorType] = ErrorTypeName.NETWORK_4XX.analyticName
        } else {
            attributes[Attributes.errorType] = ErrorTypeName.OTHER.analyticName
        }
    }
}
