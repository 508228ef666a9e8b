/*
 * Watches HTTP responses from the accepted private API hosts for step-up errors and, when it finds
 * them, holds the call until a decision arrives. intercept filters by host, JSON content type and
 * an Authorization header. handleResponse buffers the body, then getEUSStepUpStatus parses errors,
 * reads the account id from the JWT's sub claim and publishes one EUSErrorEvent per error, all
 * sharing a single CompletableDeferred. The thread blocks on that deferred, with analytics events
 * marking the start and end of the wait. A STEP_UP_SUCCESSFUL decision re-runs the whole
 * interception against the chain, so the request is sent again.
 */
package com.atlassian.mobilekit.eus.events

import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.eus.stepuperror.AccountEUSError
import com.atlassian.mobilekit.eus.stepuperror.EUSError
import com.atlassian.mobilekit.eus.stepuperror.EUSErrorParser
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision.STEP_UP_ABORTED
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision.STEP_UP_NOT_REQUIRED
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision.STEP_UP_SUCCESSFUL
import com.atlassian.mobilekit.idcore.authentication.JwtInitializationException
import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.AtlassianConfig
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class EUSResponseInterceptor(
    private val eventBus: EUSEventBusWriteApi,
    private val errorParser: EUSErrorParser,
    private val tracker: EUSStepUpAnalytics,
) : EUSResponseInterceptorApi {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        // Taken after proceed returns, so logged durations cover only this interceptor's own work,
        // not the network call.
        val beginningOfExecutionTime = System.currentTimeMillis()

        val responseHost = response.request.url.host
        // Falls back to an empty string when there is no body or no content type, which then fails
        // the JSON check below.
        val responseMimeType = response.body?.contentType()?.toString() ?: ""
        val requestAuthorizationHeaders = response.request.headers("Authorization")

        if (!isResponseEligibleForInterception(
                responseHost,
                responseMimeType,
                requestAuthorizationHeaders.isNotEmpty(),
            )
        ) {
            logEnd(beginningOfExecutionTime, "Ineligible response - passing through.")
            return response
        }

        return handleResponse(response, chain, beginningOfExecutionTime)
    }

    private fun handleResponse(response: Response, chain: Interceptor.Chain, beginningOfExecutionTime: Long): Response {
        val responseBody = response.body

        return if (responseBody == null) {
            logEnd(beginningOfExecutionTime, "Empty response body - passing through.")
            response
        } else {
            // Reads the whole body into memory and consumes the original stream, so the response
            // must be rebuilt before it is returned.
            val originalBodyString = responseBody.string()

            // Recreate the response body (since `.string()` can only be called once)
            val newResponseBody = originalBodyString.toResponseBody(responseBody.contentType())
            val clonedResponse = response.newBuilder().body(newResponseBody).build()

            // Eligibility already required at least one Authorization header, so this fallback
            // returns the buffered response unchanged; only the first header value is used as the
            // token.
            val authorizationHeader = response.request.headers("Authorization").firstOrNull()
                ?: return clonedResponse

            val stepUpStatus = getEUSStepUpStatus(originalBodyString, authorizationHeader, beginningOfExecutionTime)

            // Retries by running intercept again, which calls proceed anew; if that response also
            // carries step-up errors, the wait and retry repeat. Any other decision returns the
            // buffered first response.
            if (stepUpStatus == STEP_UP_SUCCESSFUL) {
                return intercept(chain)
            }

            clonedResponse
        }
    }

    private fun isResponseEligibleForInterception(
        requestHost: String?,
        responseMimeType: String,
        authorizationHeaderPresent: Boolean,
    ): Boolean {
        // Example: a content type of application/json; charset=utf-8 passes the case-insensitive
        // contains check, while text/html or the empty fallback fails it.
        val isEligible = ACCEPTED_HOSTS.contains(requestHost) &&
            responseMimeType.contains("application/json", ignoreCase = true) &&
            authorizationHeaderPresent
        return isEligible
    }

    private fun getEUSStepUpStatus(
        responseBody: String,
        jwt: String,
        beginningOfExecutionTime: Long,
    ): PendingConnectionDecision {
        val errors = errorParser.findAllMatches(responseBody)

        if (errors.isEmpty()) {
            logEnd(beginningOfExecutionTime, "No step-up error found - passing through.")
            return STEP_UP_NOT_REQUIRED
        }

        // Without an account id no event is produced, so nothing could complete a decision; the
        // response is passed through instead.
        val accountRemoteId = findRemoteId(jwt)

        if (accountRemoteId == null) {
            logEnd(beginningOfExecutionTime, "Processed error response.")
            return STEP_UP_NOT_REQUIRED
        }

        val decisionTracker = reportErrors(accountRemoteId, errors)

        // The start event carries no result; its pendingDecisionId matches the closing event
        // below, so both can be paired.
        trackEvent(accountRemoteId, decisionTracker)
        var failException: String? = null

        // Blocks the OkHttp calling thread until a consumer of the published events completes the
        // deferred. A failure, such as the deferred being completed exceptionally or cancelled,
        // becomes STEP_UP_ABORTED, and its message, or class name when the message is null, is
        // kept for analytics.
        val decision = runBlocking {
            try {
                decisionTracker.await()
            } catch (e: Throwable) {
                Sawyer.safe.e(TAG, e, "Error awaiting connection decision")
                failException = e.message ?: e.javaClass.simpleName
                STEP_UP_ABORTED
            }
        }

        trackEvent(accountRemoteId, decisionTracker, decision, failException)

        return decision
    }

    /**
     * Every event in the set shares one deferred, so the first consumer to complete it decides for
     * all errors; later completions of a CompletableDeferred have no effect. Each error also sends
     * its own analytics event with its acr and applicableTo values.
     */
    private fun reportErrors(
        accountRemoteId: String?,
        errorSet: Set<EUSError>,
    ): Deferred<PendingConnectionDecision> {
        val completableDeferred = CompletableDeferred<PendingConnectionDecision>()

        errorSet.forEach { eusError ->
            val event = AccountEUSError(
                accountRemoteId = accountRemoteId,
                error = eusError,
                deferredDecision = completableDeferred,
            )

            eventBus.produceEvent(EUSErrorEvent(event))
            val trackingEventMap: MutableMap<String, Any?> = mutableMapOf(
                "accountRemoteId" to accountRemoteId,
                "acrValue" to eusError.acr,
                "applicableTo" to eusError.applicableTo,
            )

            tracker.trackPlatformEvent(GASEUSStepUpEvents.eusStepUpTrackerEusErrorEvent, trackingEventMap)
        }

        return completableDeferred
    }

    private fun logEnd(beginningOfExecutionTime: Long, message: String) {
        val endOfExecutionTime = System.currentTimeMillis()
        Sawyer.safe.d(
            TAG,
            "$message Completed in ${endOfExecutionTime - beginningOfExecutionTime}ms",
        )
    }

    /**
     * Decodes the JWT payload and returns its sub claim. Only JwtInitializationException and
     * UnsupportedEncodingException become a null result; other exceptions, including the
     * JSONException from getString when sub is absent, reach the caller.
     */
    internal fun findRemoteId(authHeaderJwt: String): String? {
        var remoteId: String? = null
        try {
            remoteId = JSONObject(JwtUtils(authHeaderJwt).getDecodedPayload()).getString("sub")
        } catch (e: JwtInitializationException) {
            Sawyer.unsafe.wtf(TAG, e, "JWT validation failed")
        } catch (e: UnsupportedEncodingException) {
            Sawyer.unsafe.wtf(TAG, e, "JWT validation failed")
        }
        return remoteId
    }

    private fun trackEvent(
        accountRemoteId: String?,
        deferredDecision: Deferred<PendingConnectionDecision>,
        result: PendingConnectionDecision? = null,
        failureMessage: String? = null,
    ) {
        // Branch order matters: after a failed await both a failure message and STEP_UP_ABORTED
        // are passed, and the failure branch wins. With a result and no message,
        // STEP_UP_SUCCESSFUL maps to the success event and any other decision to the abort event.
        val event = when {
            failureMessage.isNullOrEmpty().not() -> GASEUSStepUpEvents.eusInterceptorAwaitingDecisionFailedEvent
            result == null -> GASEUSStepUpEvents.eusInterceptorAwaitingDecisionStartEvent
            result == STEP_UP_SUCCESSFUL -> GASEUSStepUpEvents.eusInterceptorAwaitingDecisionSuccessEvent
            else -> GASEUSStepUpEvents.eusInterceptorAwaitingDecisionAbortEvent
        }

        // The deferred's hashCode ties together the start and end events of one wait.
        val attributes: MutableMap<String, Any?> = mutableMapOf(
            "taskId" to "interceptorAwaitingStatus",
            "accountRemoteId" to accountRemoteId,
            "pendingDecisionId" to deferredDecision.hashCode(),
        )
        result?.let { stepUpDecision ->
            attributes["stepUpDecision"] = stepUpDecision.name
        }

        failureMessage?.let { message ->
            attributes["reason"] = message
        }
        tracker.trackPlatformEvent(event, attributes)
    }

    companion object {
        private const val TAG = "EUSResponseInterceptor"

        /**
         * Only responses whose request URL host is in this set are inspected.
         */
        private val ACCEPTED_HOSTS = setOf(
            AtlassianConfig.PROD.apiPrivateHost,
            AtlassianConfig.STG.apiPrivateHost,
            AtlassianConfig.DEV.apiPrivateHost,
        )
    }
}
