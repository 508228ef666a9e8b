/*
 * Serves the device compliance verification flow as DeviceComplianceVerificationStep values and
 * passes the user's actions back to the repo. getDeviceComplianceVerificationData wraps the
 * request id and account data in a DeviceComplianceVerificationRequest and returns the LiveData
 * from getFlowData, mapped by transform. Each remaining method hands a repo call to forRequest,
 * which supplies the request as it.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepoData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRequest
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel

/**
 * This viewModel serves the device compliance verification flow data,
 * and forwards the user's actions for the current request to the repo.
 */
internal open class DeviceComplianceVerificationViewModel @Inject constructor(override val repo: DeviceComplianceVerificationRepo):
    AbstractLiveDataViewModel<DeviceComplianceVerificationRequest, DeviceComplianceVerificationRepoData, DeviceComplianceVerificationStep>() {


    /**
     * Only the status is kept from the repo data; the request and its account data are left out of
     * the step.
     */
    override fun transform(flowData: DeviceComplianceVerificationRepoData) =
        DeviceComplianceVerificationStep(flowData.status)

    override fun onErrorAcknowledged() {
        forRequest { repo.onErrorAcknowledged(it) }
    }

    fun getDeviceComplianceVerificationData(requestId: String, complianceAccountData: DeviceComplianceAccountData): LiveData<DeviceComplianceVerificationStep> {
        return getFlowData(DeviceComplianceVerificationRequest(requestId, complianceAccountData))
    }

    /**
     * Maps the UI's retry onto the repo's retryFailedOperation for the same request.
     */
    fun retryAfterError() {
        forRequest { repo.retryFailedOperation(it) }
    }

    fun onComplianceActionClicked() {
        forRequest { repo.onComplianceActionClicked(it) }
    }

    fun complianceActionStarted() {
        forRequest { repo.complianceActionStarted(it) }
    }

    fun complianceVerificationCanceled() {
        forRequest { repo.complianceVerificationCanceled(it) }
    }

    /**
     * Forwards whether the activity is in the background, so the repo can take it into account for
     * this request.
     */
    fun setActivityBackgroundState(activityInBackground: Boolean) {
        forRequest { repo.setActivityBackgroundState(it, activityInBackground) }
    }
}
