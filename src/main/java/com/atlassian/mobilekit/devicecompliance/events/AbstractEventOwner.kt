/*
 * Base for event owners that run a compliance evaluation in the background and report any failure.
 * Each onEvalTriggered overload launches on scope, checks for cancellation and then calls the
 * evaluate overload that matches its input. Any exception goes to postEvaluationErrorEvent, which
 * tracks an analytics event and then posts a shared ComplianceErrorEvent on defaultChannel, both
 * under the same stream id. A cancellation is rethrown once it has been reported, and every other
 * exception is swallowed. getLogoutActionData builds the logout button action that subclasses
 * share.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceLogoutActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventOwner
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class AbstractEventOwner(val complianceAnalytics: DeviceComplianceAnalytics) : EventOwner {

    /**
     * Lazy, so eventId is read at the first error and not while the base class is being built,
     * when a subclass's property may not be set yet. One instance is then reused for every error
     * this owner posts.
     */
    private val evaluationErrorEvent: Event.ComplianceErrorEvent by lazy {
        Event.ComplianceErrorEvent(eventId)
    }

    override fun onEvalTriggered(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        scope.launch {
            try {
                // If scope was cancelled before this coroutine ran, this throws
                // CancellationException, so evaluate is skipped but the failure is still reported
                // below.
                this.ensureActive()
                evaluate(atlassianPolicyResponse, eventStreamId)
            } catch (e: Exception) {
                postEvaluationErrorEvent(eventStreamId, e)
                // Rethrown so the launched job ends as cancelled. Other exceptions stop here after
                // reporting and never reach the scope's exception handler.
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    override fun onEvalTriggered(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        scope.launch {
            try {
                this.ensureActive()
                evaluate(devicePolicyApi, eventStreamId)
            } catch (e: Exception) {
                postEvaluationErrorEvent(eventStreamId, e)
                if (e is CancellationException) {
                    throw e
                }
            }
        }
    }

    /**
     * Builds a new action each call: the logout label resource, the StartLogout action and
     * DeviceComplianceLogoutActionSubjectId for analytics.
     */
    fun getLogoutActionData(): EventActionData {
        return EventActionData(
            EventTextData(R.string.devicecompliance_logout_button_text),
            StartLogout,
            EventActionAnalyticsData(DeviceComplianceLogoutActionSubjectId),
        )
    }

    // Runs non-cancellable so the error is still reported when the evaluation was cancelled.
    private suspend fun postEvaluationErrorEvent(eventStreamId: String, e: Exception) {
        withContext(NonCancellable) {
            GASDeviceComplianceEvents.getEvaluationErrorEvent(eventStreamId)
                .also {
                    complianceAnalytics.trackPlatformEvent(
                        it,
                        mapOf(
                            "eventId" to eventId.name,
                            "error_str" to "${e.javaClass.simpleName} - ${e.message ?: e.cause?.message}",
                        ),
                    )
                }
            // Posted only after tracking, and still inside NonCancellable, so it arrives even for
            // a cancelled evaluation.
            defaultChannel.postAsync(evaluationErrorEvent, eventStreamId)
        }
    }
}
