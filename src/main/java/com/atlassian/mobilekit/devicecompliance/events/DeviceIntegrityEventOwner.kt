/*
 * Decides whether device integrity should block the user and posts the result as an event on the
 * default channel, tagged with the caller's event stream id. Both evaluate overloads lead into
 * evaluateAndUpdate, which posts the compliant event at once when the restriction is off or the
 * app runs as an instant app. On the policy-response path, a fresh integrity check runs first, and
 * an error event is posted if it fails. On the device-policy path, the module's current status is
 * read directly, and the event variants that carry a logout action are used. A Compromised status
 * selects either the keystore-absence event or the general compromised-device event.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.content.Context
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.EventId
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.LocalizedData
import com.atlassian.mobilekit.deviceintegrity.Compromised
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUseCaseContext
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

internal class DeviceIntegrityEventOwner(
    private val context: Context,
    private val deviceIntegrity: DeviceIntegrityModuleApi,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics
) : AbstractEventOwner(
    complianceAnalytics
) {

    override val scope: CoroutineScope = CoroutineScope(dispatcherProvider.io)

    /**
     * Each event is built once on first use and then reused. The lazy delegate also matters
     * because eventId is declared further down, so an eager initializer here would run before
     * eventId is assigned and would read null.
     */
    private val compliantEvent by lazy { Event.CompliantEvent(eventId) }
    private val compromisedDeviceBlockEvent: Event.NonCompliantEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_block_compromised_device_title),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        resId = R.string.devicecompliance_block_compromised_device_message,
                        formatArgs = listOf(LocalizedData(productInfo.productName))
                    )
                ),
                primaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "deviceCompromised")
                )
            )
        )
    }

    /**
     * Same layout as the compromised-device block, but with its own strings and analytics reason,
     * so the screen and analytics can tell the missing hardware-backed keystore case apart.
     */
    private val hardwareBackedKeyStoreAbsenceBlockEvent: Event.NonCompliantEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            eventDisplayDetails = EventDisplayDetails(
                titleData = EventTextData(R.string.devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_title),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        resId = R.string.devicecompliance_block_compromised_device_hardware_backed_keystore_unsupported_message,
                        formatArgs = listOf(LocalizedData(productInfo.productName))
                    )
                ),
                primaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    mapOf("reason" to "deviceCompromisedHardwareBackedNotFound")
                )
            )
        )
    }

    // Extended variants additionally offer the logout action
    private val compromisedDeviceBlockEventExt by lazy {
        // copy keeps the event id and every other display field, replacing only primaryActionData,
        // which is null in the base event.
        compromisedDeviceBlockEvent.copy(
            eventDisplayDetails = compromisedDeviceBlockEvent.eventDisplayDetails.copy(primaryActionData = getLogoutActionData())
        )
    }

    private val hardwareBackedKeyStoreAbsenceBlockEventExt by lazy {
        hardwareBackedKeyStoreAbsenceBlockEvent.copy(
            eventDisplayDetails = hardwareBackedKeyStoreAbsenceBlockEvent.eventDisplayDetails.copy(primaryActionData = getLogoutActionData())
        )
    }

    /**
     * Posted only when a fresh check was requested and runCheck returned false, so the outcome is
     * an error rather than a compliance verdict.
     */
    private val integrityFetchErrorEvent: Event.ComplianceErrorEvent by lazy {
        Event.ComplianceErrorEvent(eventId)
    }

    override val eventId = EventId.DEVICE_INTEGRITY

    /**
     * Forces a new integrity check before the status is read, and uses the base events, which have
     * no primary action.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        this.evaluateAndUpdate(atlassianPolicyResponse.isCompromisedDeviceRestricted, eventStreamId, getFreshVerdict = true)
    }

    /**
     * Reads the module's existing status without a new check, and uses the extended events that
     * offer logout.
     */
    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        this.evaluateAndUpdate(devicePolicyApi.enforceCompromisedDeviceRestriction, eventStreamId, shouldUseExtendedEvent = true)
    }

    private suspend fun evaluateAndUpdate(
        enforceCompromisedDevice: Boolean,
        eventStreamId: String,
        getFreshVerdict: Boolean = false,
        shouldUseExtendedEvent: Boolean = false
    ) {
        // A disabled restriction or an instant app both yield the compliant event without touching
        // the integrity module. For example, enforceCompromisedDevice = true on an instant app
        // still posts compliantEvent.
        if (!enforceCompromisedDevice || isInstantApp()) {
            defaultChannel.postAsync(compliantEvent, eventStreamId)
        } else {
            if (!getFreshVerdict) {
                checkForDeviceIntegrityStatus(eventStreamId, shouldUseExtendedEvent)
            } else {
                // The Boolean result only says whether the check went through, and false is
                // reported as a fetch error. The actual verdict is read afterwards from
                // currentStatus in checkForDeviceIntegrityStatus.
                val deviceIntegrityResponse = deviceIntegrity.runCheck(DeviceIntegrityUseCaseContext(GASDeviceComplianceEvents.deviceComplianceVerificationScreenName))
                if (!deviceIntegrityResponse) {
                    defaultChannel.postAsync(integrityFetchErrorEvent, eventStreamId)
                } else {
                    checkForDeviceIntegrityStatus(eventStreamId, shouldUseExtendedEvent)
                }
            }
        }
    }

    private fun checkForDeviceIntegrityStatus(eventStreamId: String, shouldUseExtendedEvent: Boolean) {
        // Any status other than Compromised posts the compliant event.
        if (deviceIntegrity.currentStatus is Compromised) {
            val verdict = deviceIntegrity.currentStatus as Compromised
            // Keystore absence takes precedence. A Compromised verdict reporting it gets the
            // keystore event, otherwise the general compromised event is used.
            // shouldUseExtendedEvent then picks the variant with or without the logout action.
            defaultChannel.postAsync(
                if (verdict.checkHardwareBackedKeyStoreAbsence()) getHardwareBackedKeyStoreAbsenceEvent(shouldUseExtendedEvent)
                else getCompromisedDeviceEvent(shouldUseExtendedEvent),
                eventStreamId
            )
        } else {
            defaultChannel.postAsync(compliantEvent, eventStreamId)
        }
    }

    private fun isInstantApp() = context.packageManager.isInstantApp

    private fun getCompromisedDeviceEvent(shouldUseExtendedEvent: Boolean) =
        if (shouldUseExtendedEvent) compromisedDeviceBlockEventExt else compromisedDeviceBlockEvent

    private fun getHardwareBackedKeyStoreAbsenceEvent(shouldUseExtendedEvent: Boolean) =
        if (shouldUseExtendedEvent) hardwareBackedKeyStoreAbsenceBlockEventExt else hardwareBackedKeyStoreAbsenceBlockEvent
}
