/*
 * Keeps per-request state for the compliance tracker screen, keyed by request id, for a
 * non-compliant event. Each new or changed event is logged as a screen view and gets visibility
 * flags for its two actions; the status starts at ShowComplianceError. A click logs analytics and
 * sets StartTrackerComplianceAction. Then it either asks the logout listener to log out all
 * accounts or starts a policy update on the io dispatcher. The update's result callback writes the
 * final status through updateAsync. Whether logout actions are shown depends on whether the shared
 * locator has a logoutListener at that moment.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventAction
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionAnalyticsData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDisplayDetails
import com.atlassian.mobilekit.devicecompliance.events.framework.StartLogout
import com.atlassian.mobilekit.devicecompliance.events.framework.UpdatePolicy
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal open class DeviceComplianceTrackerRepo(
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    private val complianceAnalytics: DeviceComplianceAnalytics,
    private val dispatcherProvider: DispatcherProvider,
    private val deviceComplianceLogoutLocator: DeviceComplianceLogoutLocator
) :
    AbstractLiveDataRepository<DeviceComplianceTrackerRequest, DeviceComplianceTrackerRepoData>("KET_DEVICE_COMPLIANCE_TRACKER_REPO") {

    /**
     * Runs for a request with no entry yet: logs the screen view and starts in ShowComplianceError
     * with flags taken from the event's actions.
     */
    override fun buildNewEntry(request: DeviceComplianceTrackerRequest): DeviceComplianceTrackerRepoData {
        val eventDisplayDetails = request.deviceComplianceEvent.eventDisplayDetails
        trackScreenEvent(eventDisplayDetails)
        val (isPrimaryActionVisible, isSecondaryActionVisible) = getPrimaryAndSecondaryActionDisplay(
            eventDisplayDetails
        )

        return DeviceComplianceTrackerRepoData(
            request,
            ShowComplianceError,
            isPrimaryActionVisible = isPrimaryActionVisible,
            isSecondaryActionVisible = isSecondaryActionVisible
        )
    }

    override fun retry(data: DeviceComplianceTrackerRepoData) {
        /* Not implemented */
    }

    fun updateComplianceEvent(requestId: String, deviceComplianceEvent: Event.NonCompliantEvent) {
        update(requestId) { stateData ->
            if (deviceComplianceEvent != stateData.request.deviceComplianceEvent) {
                val eventDisplayDetails = deviceComplianceEvent.eventDisplayDetails
                trackScreenEvent(eventDisplayDetails)
                val (isPrimaryActionVisible, isSecondaryActionVisible) = getPrimaryAndSecondaryActionDisplay(
                    eventDisplayDetails
                )

                stateData.copy(
                    request = DeviceComplianceTrackerRequest(requestId, deviceComplianceEvent),
                    status = ShowComplianceError,
                    isPrimaryActionVisible = isPrimaryActionVisible,
                    isSecondaryActionVisible = isSecondaryActionVisible
                )
            } else {
                stateData
            }
        }
    }

    /**
     * Returns to ShowComplianceError, for example after ShowPolicyUpdateError has been shown.
     */
    fun onErrorAcknowledged(requestId: String) {
        update(requestId) { stateData ->
            stateData.copy(status = ShowComplianceError)
        }
    }

    fun onPrimaryActionClicked(requestId: String) {
        with(requestId) { stateData ->
            val primaryActionData = stateData.request.deviceComplianceEvent
                .eventDisplayDetails.primaryActionData!!
            handleOnClick(requestId, primaryActionData.action, primaryActionData.actionAnalyticsData)
        }
    }

    fun onSecondaryActionClicked(requestId: String) {
        with(requestId) { stateData ->
            val secondaryActionData = stateData.request.deviceComplianceEvent
                .eventDisplayDetails.secondaryActionData!!
            handleOnClick(requestId, secondaryActionData.action, secondaryActionData.actionAnalyticsData)
        }
    }

    fun complianceActionStarted(requestId: String) {
        // Status goes back to ShowComplianceError, the same as onErrorAcknowledged.
        update(requestId) { stateData ->
            stateData.copy(status = ShowComplianceError)
        }
    }

    internal fun getPrimaryAndSecondaryActionDisplay(eventDisplayDetails: EventDisplayDetails): Pair<Boolean, Boolean> {
        val primaryActionData = eventDisplayDetails.primaryActionData
        val secondaryActionData = eventDisplayDetails.secondaryActionData

        val primaryAction = primaryActionData?.action
        val secondaryAction = secondaryActionData?.action
        // This amounts to: data present, and the action is not StartLogout or a logout listener
        // exists. Example: primary StartLogout with no listener and secondary UpdatePolicy gives
        // (false, true). A missing secondary action gives false for it.
        val isPrimaryActionVisible = primaryActionData != null && (
            primaryAction != StartLogout ||
                (primaryAction == StartLogout && deviceComplianceLogoutLocator.logoutListener != null)
            )
        val isSecondaryActionVisible = secondaryActionData != null && (
            secondaryAction != StartLogout ||
                (secondaryAction == StartLogout && deviceComplianceLogoutLocator.logoutListener != null)
            )

        return Pair(isPrimaryActionVisible, isSecondaryActionVisible)
    }

    private fun handleOnClick(
        requestId: String,
        action: EventAction,
        actionAnalyticsData: EventActionAnalyticsData
    ) {
        // The click is logged with the action's subject id before any state change or side effect.
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.getComplianceTrackerClickEvent(
                actionAnalyticsData.actionSubjectId
            )
        )
        // The status is set before logout or the policy update starts. Actions other than
        // StartLogout and UpdatePolicy only change the status.
        update(requestId) { stateData ->
            stateData.copy(status = StartTrackerComplianceAction(action))
        }
        if (action == StartLogout) {
            // With no listener registered nothing happens, and the status stays
            // StartTrackerComplianceAction.
            deviceComplianceLogoutLocator.logoutListener?.requestAllAccountsLogout("MAM Logout")
        } else if (action == UpdatePolicy) {
            startPolicyUpdate(requestId)
        }
    }

    /**
     * Launches in a new CoroutineScope on the io dispatcher that no lifecycle owns; the returned
     * Job is the only handle to it.
     */
    private fun startPolicyUpdate(requestId: String): Job = CoroutineScope(dispatcherProvider.io).launch {
        devicePolicyCoreModuleApi.updatePolicies(
            DevicePolicyCoreUseCaseContext(
                screenName = GASDeviceComplianceEvents.deviceComplianceTrackerScreenName
            )
        ) { result ->
            updateAsync(requestId) { stateData ->
                val status = when (result) {
                    is DevicePolicyUpdateResult.Error -> ShowPolicyUpdateError
                    // MAMDisabled and Success both return to ShowComplianceError; only Error leads
                    // to ShowPolicyUpdateError.
                    DevicePolicyUpdateResult.MAMDisabled -> ShowComplianceError
                    DevicePolicyUpdateResult.Success -> ShowComplianceError
                }
                stateData.copy(status = status)
            }
        }
    }

    /**
     * Sends the fixed tracker screen event with the event's own screen attributes; it runs on
     * entry creation and on each event change.
     */
    internal fun trackScreenEvent(eventDisplayDetails: EventDisplayDetails) {
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.deviceComplianceTrackerScreenEvent,
            eventDisplayDetails.screenAnalyticsData.attributes
        )
    }
}
