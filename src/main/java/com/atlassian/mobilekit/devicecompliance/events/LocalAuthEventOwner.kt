/*
 * Checks whether a policy that requires a device screen lock is met and posts the result to
 * defaultChannel under EventId.LOCAL_AUTH. Each evaluate overload reads the requirement flag from
 * its policy source and hands it to evaluateAndUpdate. That method posts a block event when a lock
 * is required but localAuthSystem reports none set up, and the shared compliant event otherwise.
 * The block event's primary action launches the system screen for setting a new password or screen
 * lock.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.LocalAuthComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.LocalizedData
import com.atlassian.mobilekit.devicecompliance.events.framework.StartIntent
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

internal class LocalAuthEventOwner(
    private val localAuthSystem: DeviceComplianceLocalAuthSystem,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Coroutine scope on the io dispatcher supplied to AbstractEventOwner; each owner instance
     * creates its own.
     */
    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)
    override val eventId: EventId = EventId.LOCAL_AUTH

    /**
     * Created once and reused for every compliant post.
     */
    private val compliantEvent by lazy { Event.CompliantEvent(eventId) }

    override suspend fun evaluate(
        atlassianPolicyResponse: AtlassianPolicyResponse,
        eventStreamId: String
    ) {
        // On the policy response path, isLocalAuthRequired is the enforcement flag.
        evaluateAndUpdate(atlassianPolicyResponse.isLocalAuthRequired, eventStreamId)
    }

    override suspend fun evaluate(
        devicePolicyApi: DevicePolicyApi,
        eventStreamId: String
    ) {
        // On the DevicePolicyApi path, enforceLocalAuth serves as the same flag.
        evaluateAndUpdate(devicePolicyApi.enforceLocalAuth, eventStreamId)
    }

    private fun evaluateAndUpdate(shouldEnforceLocalAuth: Boolean, eventStreamId: String) {
        // If the lock is required and none is set up, localAuthBlockEvent is posted. If it is
        // required and a lock exists, or it is not required, compliantEvent is posted. The &&
        // short-circuits, so isSetup is only queried when enforcement is on.
        defaultChannel.postAsync(
            if (shouldEnforceLocalAuth && localAuthSystem.isSetup().not()) localAuthBlockEvent else compliantEvent,
            eventStreamId
        )
    }

    /**
     * Built on the first block and cached, so productName is captured then. Its action uses the
     * Android SET_NEW_PASSWORD intent action, and screen analytics carry reason localAuth.
     */
    private val localAuthBlockEvent by lazy {
        Event.NonCompliantEvent(
            id = eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(resId = R.string.devicecompliance_localauth_locked_title),
                descriptionData = EventDescriptionData(
                    descriptionText = EventTextData(
                        resId = R.string.devicecompliance_localauth_locked_desc,
                        formatArgs = listOf(
                            LocalizedData(productInfo.productName)
                        )
                    )
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(
                        resId = R.string.devicecompliance_localauth_set_up_screen_lock
                    ),
                    action = StartIntent("android.app.action.SET_NEW_PASSWORD"),
                    actionAnalyticsData = EventActionAnalyticsData(actionSubjectId = LocalAuthComplianceActionSubjectId)
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "localAuth")
                )
            )
        )
    }
}
