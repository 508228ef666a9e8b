/*
 * Drives a create-site screen by sending UI events to CreateSiteRepository, mostly through the
 * inherited forRequest. It maps each CreateSiteFlowData to a CreateSiteStep carrying only its
 * status. getFlowData builds the CreateSiteRequest and returns the inherited LiveData of steps for
 * it. Site-name validation is debounced through one cancellable job.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.fragment.CreateSiteParentView
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteFlowData
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteFlowStatus
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRepository
import com.atlassian.mobilekit.module.authentication.repository.createsite.CreateSiteRequest
import com.atlassian.mobilekit.module.authentication.utils.Timeouts

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal open class CreateSiteViewModel(
    override val repo: CreateSiteRepository,
    private val timeouts: Timeouts,
) :
    AbstractLiveDataViewModel<CreateSiteRequest, CreateSiteFlowData, CreateSiteViewModel.CreateSiteStep>(
    ) {

    /**
     * Pending debounced validation; only the most recent call's job is left running.
     */
    private var job: Job? = null

    override fun onErrorAcknowledged() {
        forRequest(repo::onErrorAcknowledged)
    }

    override fun transform(flowData: CreateSiteFlowData): CreateSiteStep {
        return CreateSiteStep(flowData.status)
    }

    fun validateSiteName(siteName: String) {
        // Cancelling the previous job means a name followed by another within uiDebounce is never
        // validated. For example, with a 300 ms debounce, typing "ab" then "abc" 100 ms later
        // validates only "abc".
        job?.cancel()
        // Debounce input so only the latest site name gets validated
        job = viewModelScope.launch {
            // inWholeMilliseconds drops any sub-millisecond part of the debounce.
            delay(timeouts.uiDebounce.inWholeMilliseconds)
            forRequest { repo.validateSiteName(it, siteName) }
        }
    }

    fun onCreateSiteClicked() {
        forRequest(repo::onCreateSiteClicked)
    }

    fun onCreateSiteCanceled() {
        // Runs in a coroutine in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            forRequest { repo.onCreateSiteCanceled(it) }
        }
    }

    /**
     * onPause and onResume tell the repository that the screen moved to the background or the
     * foreground.
     */
    fun onPause() {
        forRequest(repo::onScreenInBackground)
    }

    fun onResume() {
        forRequest(repo::onScreenInForeground)
    }

    open fun getFlowData(requestId: String, selectDomain: DomainEntry, showWarning: Boolean): LiveData<CreateSiteStep> {
        val request = CreateSiteRequest(requestId, selectDomain, showWarning)
        return getFlowData(request)
    }

    fun onMarketingConsentChanged(checked: Boolean) {
        forRequest { repo.onMarketingConsentChanged(it, checked) }
    }

    /**
     * Unlike the other events, this call and onEulaViewed go straight to the repository without
     * forRequest.
     */
    fun onMarketingConsentViewed(checked: Boolean) {
        repo.onMarketingConsentViewed(checked)
    }

    fun onEulaViewed() {
        repo.onEulaViewed()
    }

    fun onWarningDismissed(action: CreateSiteParentView.WarningDismissAction) {
        forRequest { repo.onWarningDismissed(it, action) }
    }

    data class CreateSiteStep(val status: CreateSiteFlowStatus)
}
