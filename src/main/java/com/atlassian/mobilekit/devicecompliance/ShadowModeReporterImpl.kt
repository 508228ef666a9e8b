/*
 * Runs a once-a-day background check of device compliance against a built-in policy and only
 * reports the outcome to analytics. invoke, on the io dispatcher, either registers a recurrent
 * network-constrained job or cancels it, depending on the shadow mode flag. Each job run reads the
 * account-to-org mapping, has the trigger evaluate the built-in policy on the main dispatcher
 * under a dedicated stream id, then waits on the global compliance state for that stream. The wait
 * ends in one analytics event per non-compliant event, account and org pair, or in a single
 * timeout event.
 */
package com.atlassian.mobilekit.devicecompliance

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag
import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeTrigger
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicy
import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

internal class ShadowModeReporterImpl @Inject constructor(
    private val globalState: ComplianceState,
    private val dispatcherProvider: DispatcherProvider,
    private val shadowModeFeatureFlag: ShadowModeFeatureFlag,
    private val shadowModeTrigger: ShadowModeTrigger,
    private val devicePolicyApi: DevicePolicyApi,
    private val mobileKitScheduler: MobileKitScheduler,
    private val deviceComplianceAnalytics: DeviceComplianceAnalytics
) : ShadowModeReporter {

    /**
     * Returns at once; the work runs in a new scope of its own, so the caller cannot cancel or
     * await it.
     */
    override operator fun invoke() {
        CoroutineScope(dispatcherProvider.io).launch {
            if (shadowModeFeatureFlag.isShadowModeEnabled()) {
                scheduleShadowModeJob()
            } else {
                // The identifier must match the one passed to scheduleRecurrent, or this cancel
                // would not reach the scheduled job.
                mobileKitScheduler.cancel("com.atlassian.mobilekit.devicecompliance.shadowModeReporter.job")
            }
        }
    }

    private fun scheduleShadowModeJob() {
        // With KEEP, calling invoke again while a job with this identifier exists keeps that job
        // instead of replacing it.
        mobileKitScheduler.scheduleRecurrent(
            identifier = "com.atlassian.mobilekit.devicecompliance.shadowModeReporter.job",
            repeatIntervalMillis = TWENTY_FOUR_HOURS_IN_MILLIS,
            constraints = JobConstraints(
                networkType = NetworkType.CONNECTED
            ),
            existingJobPolicy = ExistingJobPolicy.KEEP,
            callback = {
                CoroutineScope(dispatcherProvider.io).launch {
                    val accountsOrgIdMap = devicePolicyApi.getAccountsMappedToOrgIds()
                    // The flag is checked again on every run because it can change after
                    // scheduling. An empty mapping leaves no account to attribute results to, so
                    // the run ends without any event, not even the timeout one.
                    if (!shadowModeFeatureFlag.isShadowModeEnabled() || accountsOrgIdMap.isEmpty()) {
                        return@launch
                    }
                    // Evaluation is started on the main dispatcher; the wait below runs back on
                    // the io scope.
                    withContext(dispatcherProvider.main) {
                        shadowModeTrigger.performEvaluations(
                            atlassianPolicyResponse = getShadowModeData(),
                            eventStreamId = "SHADOW_MODE_EVENT_STREAM_ID"
                        )
                    }
                    // Wait until all required events have been evaluated, or give up after the timeout
                    withTimeoutOrNull(timeoutDelay) {
                        // first suspends until an emitted list holds all three required ids; extra
                        // ids are allowed. If that takes longer than timeoutDelay, the result is
                        // null and the elvis branch sends the timeout event. A list that arrives
                        // in time with no non-compliant events still gives Unit from let, so
                        // nothing is tracked and no timeout is reported.
                        globalState.getEventsData(streamId = "SHADOW_MODE_EVENT_STREAM_ID")
                            .first { eventList ->
                                val eventListIds = eventList.map(Event::id)
                                return@first eventListIds.containsAll(
                                    listOf(
                                        // These are the required event ids
                                        EventId.LOCAL_AUTH,
                                        EventId.DEVICE_ENCRYPTION,
                                        EventId.DEVICE_INTEGRITY
                                    )
                                )
                            }
                    }?.filter { it is Event.NonCompliantEvent }
                        ?.let { nonCompliantEvents ->
                            trackEvaluationResult(
                                accountsOrgIdMap = accountsOrgIdMap,
                                nonCompliantEvents = nonCompliantEvents as List<Event.NonCompliantEvent>
                            )
                        }
                        ?: deviceComplianceAnalytics.trackPlatformEvent(
                            event = GASDeviceComplianceEvents.deviceComplianceVerificationEvalTimeoutEvent,
                            attributes = mapOf("isShadowMode" to true)
                        )
                }
            }
        )
    }

    /**
     * Sends one event for each non-compliant event and each account-org pair. For example, account
     * "a" with orgs {"o1","o2"} and two non-compliant events gives 2 × 2 = 4 events. Each one
     * carries the event's screen attributes plus the shadow mode marker and the pair. Keys given
     * in the added map win over equal keys in the screen attributes.
     */
    private fun trackEvaluationResult(
        accountsOrgIdMap: Map<String, Set<String>>,
        nonCompliantEvents: List<Event.NonCompliantEvent>
    ) = nonCompliantEvents.forEach { nonCompliantEvent ->
        accountsOrgIdMap.entries
            .flatMap { (accountRemoteId, orgIdSet) -> orgIdSet.map { orgId -> accountRemoteId to orgId } }
            .forEach { (accountRemoteId, orgId) ->
                deviceComplianceAnalytics.trackPlatformEvent(
                    event = GASDeviceComplianceEvents.deviceComplianceTrackerScreenEvent,
                    attributes = nonCompliantEvent.eventDisplayDetails.screenAnalyticsData.attributes + mapOf(
                        "isShadowMode" to true,
                        "accountRemoteId" to accountRemoteId,
                        "orgId" to orgId
                    )
                )
            }
    }

    /**
     * Fixed policy that requires an app passcode and device encryption, with no component
     * ordering. Every run evaluates against this, not a fetched policy.
     */
    private fun getShadowModeData(): AtlassianPolicyResponse = AtlassianPolicyResponse(
        policies = listOf(
            MAMPolicyInfo(
                policyId = "shadow-policy-id",
                policy = MAMPolicy(
                    appPasscodeRequired = true,
                    appPasscodeEnabled = true,
                    deviceEncryptionRequired = true
                ),
                componentsOrder = listOf()
            )
        ),
        componentsOrder = listOf()
    )

    companion object {
        private val TWENTY_FOUR_HOURS_IN_MILLIS = TimeUnit.HOURS.toMillis(24)
        // Internal rather than private, so code in the same module can read it; one minute, that
        // is 60000 ms.
        internal val timeoutDelay = TimeUnit.MINUTES.toMillis(1)
    }
}
