/*
 * Shows the status of the site-is-ready email flow as LiveData and passes error acknowledgement
 * back to its repository. getFlowData wraps the request id and email URL in a SiteIsReadyRequest
 * for the base class. The base class maps each SiteIsReadyFlowData through transform into a
 * SiteIsReadyStep for observers.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyEmailRepository
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyFlowData
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.siteisready.SiteIsReadyRequest

internal class SiteIsReadyEmailViewModel(
    override val repo: SiteIsReadyEmailRepository,
) : AbstractLiveDataViewModel<SiteIsReadyRequest, SiteIsReadyFlowData, SiteIsReadyEmailViewModel.SiteIsReadyStep>() {

    fun getFlowData(
        requestId: String,
        siteCreationEmailUrl: String,
    ): LiveData<SiteIsReadyStep> {
        return super.getFlowData(
            request = SiteIsReadyRequest(
                requestId = requestId,
                siteCreationEmailUrl = siteCreationEmailUrl,
            ),
        )
    }

    /**
     * Only the status is passed to the screen; the rest of the flow data stays in the repository.
     */
    internal data class SiteIsReadyStep(
        val status: SiteIsReadyFlowStatus,
    )

    override fun transform(flowData: SiteIsReadyFlowData): SiteIsReadyStep {
        return SiteIsReadyStep(flowData.status)
    }

    /**
     * Lets the repository leave its error status once the screen has shown the error.
     */
    override fun onErrorAcknowledged() {
        forRequest {
            repo.onErrorAcknowledged(it)
        }
    }
}
