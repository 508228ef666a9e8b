/*
 * Turns repo data for a device compliance tracker request into DeviceComplianceTrackerStep values
 * for the UI, and passes the user's actions back to the repo. getDeviceComplianceTrackerData wraps
 * the request id and non-compliant event in a DeviceComplianceTrackerRequest and returns the
 * LiveData from getFlowData, whose emissions are mapped by transform. Each action method hands its
 * repo call to forRequest, which supplies the request as it.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepoData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRequest
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel

/**
 * This viewModel serves device compliance tracker data, and forwards the user's actions to the repo.
 */
internal open class DeviceComplianceTrackerViewModel @Inject constructor(override val repo: DeviceComplianceTrackerRepo):
    AbstractLiveDataViewModel<DeviceComplianceTrackerRequest, DeviceComplianceTrackerRepoData, DeviceComplianceTrackerStep>() {


    /**
     * The event is read from the request inside the repo data, not from a separate field, and both
     * visibility flags are copied unchanged.
     */
    override fun transform(flowData: DeviceComplianceTrackerRepoData): DeviceComplianceTrackerStep {
        return DeviceComplianceTrackerStep(
            flowData.request.deviceComplianceEvent,
            flowData.status,
            flowData.isPrimaryActionVisible,
            flowData.isSecondaryActionVisible)
    }

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    /**
     * The returned LiveData emits steps built by transform from the repo data for this request.
     */
    fun getDeviceComplianceTrackerData(requestId: String, deviceComplianceEvent: Event.NonCompliantEvent): LiveData<DeviceComplianceTrackerStep> {
        return getFlowData(DeviceComplianceTrackerRequest(requestId, deviceComplianceEvent))
    }

    fun onPrimaryActionClicked() {
        forRequest { repo.onPrimaryActionClicked(it) }
    }

    fun onSecondaryActionClicked() {
        forRequest { repo.onSecondaryActionClicked(it) }
    }

    fun complianceActionStarted() {
        forRequest { repo.complianceActionStarted(it) }
    }

    /**
     * The new event is passed along with the request; the step's event comes from
     * flowData.request, so it changes only when the repo data carries the new event.
     */
    fun updateComplianceEvent(deviceComplianceEvent: Event.NonCompliantEvent) {
        forRequest { repo.updateComplianceEvent(it, deviceComplianceEvent) }
    }
}
