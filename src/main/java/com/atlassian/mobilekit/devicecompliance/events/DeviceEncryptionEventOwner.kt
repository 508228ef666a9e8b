/*
 * Decides whether the device meets a storage-encryption requirement and posts one event per
 * evaluation to the default channel. Both evaluate entry points reduce their input to a single
 * enforcement flag and hand it to evaluateAndUpdate. When enforcement is on, that method looks up
 * the DevicePolicyManager system service and maps its storage encryption status to either the
 * compliant event or one of several blocking events. Every event is built lazily once per owner
 * and reused on later posts. Calls coming from the device policy API use extended variants of the
 * not-found and unsupported events, which add a logout action where the plain variants have none.
 */
package com.atlassian.mobilekit.devicecompliance.events

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.provider.Settings
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceEncryptionComplianceActionSubjectId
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
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Checks if device-encryption is required by policy and in place on the device.
 *
 * Posts the resulting [Event] to the default [EventChannel].
 */
internal class DeviceEncryptionEventOwner(
    private val context: Context,
    val productInfo: DeviceComplianceProductInfo,
    override val defaultChannel: EventChannel,
    dispatcherProvider: DispatcherProvider,
    complianceAnalytics: DeviceComplianceAnalytics,
) : AbstractEventOwner(complianceAnalytics) {

    /**
     * Scope that AbstractEventOwner requires, bound to the IO dispatcher from the injected
     * provider.
     */
    override val scope = CoroutineScope(dispatcherProvider.io)

    /**
     * Shared by two outcomes: enforcement is off, or the reported encryption status is none of the
     * three blocking values.
     */
    private val compliantEvent by lazy {
        Event.CompliantEvent(eventId)
    }

    /**
     * Posted when the device policy service cannot be obtained. It reuses the title and
     * description of the unsupported event and differs only in the "status" analytics attribute.
     * It has no primary action, so the blocking screen offers the user nothing to tap.
     */
    private val devicePolicyManagerNotFoundBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    resId = R.string.devicecompliance_encryption_unsupported_locked_title,
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        resId = R.string.devicecompliance_encryption_unsupported_locked_desc,
                        formatArgs = listOf(
                            LocalizedData(productInfo.productName),
                        ),
                    ),
                ),
                primaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "deviceEncryption", "status" to "devicePolicyManagerNotFound"),
                ),
            ),
        )
    }

    /**
     * Posted for ENCRYPTION_STATUS_UNSUPPORTED. Like the not-found event it has no primary action,
     * because there is nothing the user can start on the device.
     */
    private val deviceEncryptionUnsupportedBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    resId = R.string.devicecompliance_encryption_unsupported_locked_title,
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        resId = R.string.devicecompliance_encryption_unsupported_locked_desc,
                        formatArgs = listOf(
                            LocalizedData(productInfo.productName),
                        ),
                    ),
                ),
                primaryActionData = null,
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "deviceEncryption", "status" to "unsupported"),
                ),
            ),
        )
    }

    /**
     * Posted for ENCRYPTION_STATUS_INACTIVE. Its button fires the platform ACTION_START_ENCRYPTION
     * intent so the user can begin encrypting from the blocking screen.
     */
    private val deviceEncryptionInactiveBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    resId = R.string.devicecompliance_encryption_locked_title,
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        resId = R.string.devicecompliance_encryption_locked_desc,
                        formatArgs = listOf(
                            LocalizedData(productInfo.productName),
                        ),
                    ),
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(
                        resId = R.string.devicecompliance_encryption_button_text,
                    ),
                    action = StartIntent(DevicePolicyManager.ACTION_START_ENCRYPTION),
                    actionAnalyticsData = EventActionAnalyticsData(DeviceEncryptionComplianceActionSubjectId),
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "deviceEncryption", "status" to "inactive"),
                ),
            ),
        )
    }

    /**
     * Posted for ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY, where storage is encrypted but not with a
     * user-provided key. The button opens the system security settings rather than the encryption
     * intent.
     */
    private val deviceEncryptionEnableSecureStartupBlockEvent by lazy {
        Event.NonCompliantEvent(
            eventId,
            EventDisplayDetails(
                titleData = EventTextData(
                    resId = R.string.devicecompliance_encryption_secure_startup_locked_title,
                ),
                descriptionData = EventDescriptionData(
                    EventTextData(
                        resId = R.string.devicecompliance_encryption_secure_startup_locked_desc,
                        formatArgs = listOf(
                            LocalizedData(productInfo.productName),
                        ),
                    ),
                ),
                primaryActionData = EventActionData(
                    title = EventTextData(
                        resId = R.string.devicecompliance_open_settings_button_text,
                    ),
                    action = StartIntent(Settings.ACTION_SECURITY_SETTINGS),
                    actionAnalyticsData = EventActionAnalyticsData(DeviceEncryptionComplianceActionSubjectId),
                ),
                screenAnalyticsData = EventDisplayAnalyticsData(
                    attributes = mapOf("reason" to "deviceEncryption", "status" to "enableSecureStartup"),
                ),
            ),
        )
    }

    /**
     * Built by copying the plain not-found event and replacing only its primary action with
     * getLogoutActionData(). Reading it forces the plain lazy first, so both instances then exist
     * for this owner.
     */
    private val devicePolicyManagerNotFoundBlockEventExt by lazy {
        @Suppress("MagicNumber")
        devicePolicyManagerNotFoundBlockEvent.run {
            copy(
                eventDisplayDetails = eventDisplayDetails.copy(primaryActionData = getLogoutActionData()),
            )
        }
    }

    /**
     * Same construction as the not-found variant: the plain unsupported event is copied with its
     * primary action set to getLogoutActionData(), and all other fields are kept.
     */
    private val deviceEncryptionUnsupportedBlockEventExt by lazy {
        @Suppress("MagicNumber")
        deviceEncryptionUnsupportedBlockEvent.run {
            copy(
                eventDisplayDetails = eventDisplayDetails.copy(primaryActionData = getLogoutActionData()),
            )
        }
    }

    /**
     * Every event above passes this id, although it is declared after them. That ordering works
     * only because those events are lazy and first read after construction finishes. An eager
     * initializer placed above this line would see the field still unset.
     */
    override val eventId = EventId.DEVICE_ENCRYPTION

    /**
     * Policy-response path. It uses isDeviceEncryptionRequired as the flag and keeps the default
     * non-extended events, so blocking screens here never get a logout action.
     */
    override suspend fun evaluate(atlassianPolicyResponse: AtlassianPolicyResponse, eventStreamId: String) {
        evaluateAndUpdate(atlassianPolicyResponse.isDeviceEncryptionRequired, eventStreamId)
    }

    /**
     * Device policy API path. It passes true for shouldUseExtendedEvent, so the not-found and
     * unsupported outcomes carry the logout action.
     */
    override suspend fun evaluate(devicePolicyApi: DevicePolicyApi, eventStreamId: String) {
        evaluateAndUpdate(devicePolicyApi.enforceDeviceEncryptionRestriction, eventStreamId, true)
    }

    @Suppress("NestedBlockDepth")
    private fun evaluateAndUpdate(
        shouldEnforceDeviceEncryption: Boolean,
        eventStreamId: String,
        shouldUseExtendedEvent: Boolean = false,
    ) {
        // With enforcement off, the device is reported compliant without touching the system
        // service.
        if (!shouldEnforceDeviceEncryption) {
            defaultChannel.postAsync(compliantEvent, eventStreamId)
        } else {
            // The safe cast turns both a missing service and an object of another type into null,
            // so neither case throws.
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
            if (devicePolicyManager == null) {
                // Posts the extended or plain not-found event, chosen by which entry point made
                // the call.
                defaultChannel.postAsync(getDevicePolicyManagerNotFoundEvent(shouldUseExtendedEvent), eventStreamId)
            } else {
                // Only three status values block. For example, INACTIVE posts the start-encryption
                // event, and ACTIVE_DEFAULT_KEY posts the security-settings event. Any other
                // value, such as ENCRYPTION_STATUS_ACTIVE, falls to else and is posted as
                // compliant, so a status added to the platform later would count as compliant too.
                when (devicePolicyManager.storageEncryptionStatus) {
                    DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE ->
                        defaultChannel.postAsync(deviceEncryptionInactiveBlockEvent, eventStreamId)
                    DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED ->
                        defaultChannel.postAsync(getDeviceEncryptionUnsupportedEvent(shouldUseExtendedEvent), eventStreamId)
                    DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY ->
                        defaultChannel.postAsync(deviceEncryptionEnableSecureStartupBlockEvent, eventStreamId)
                    else ->
                        defaultChannel.postAsync(compliantEvent, eventStreamId)
                }
            }
        }
    }

    /**
     * Picks the logout-carrying copy when true and the plain not-found event otherwise.
     */
    private fun getDevicePolicyManagerNotFoundEvent(shouldUseExtendedEvent: Boolean) = when (shouldUseExtendedEvent) {
        true -> devicePolicyManagerNotFoundBlockEventExt
        else -> devicePolicyManagerNotFoundBlockEvent
    }

    /**
     * Same choice as above, for the unsupported status: the extended copy when true, the plain
     * event otherwise.
     */
    private fun getDeviceEncryptionUnsupportedEvent(shouldUseExtendedEvent: Boolean) = when (shouldUseExtendedEvent) {
        true -> deviceEncryptionUnsupportedBlockEventExt
        else -> deviceEncryptionUnsupportedBlockEvent
    }
}
