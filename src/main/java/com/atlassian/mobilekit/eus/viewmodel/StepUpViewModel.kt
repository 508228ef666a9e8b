/*
 * Connects a step-up sign-in screen to the StepUpRepository. Flow data from the repository is
 * turned into a StepUpFlowStep, and screen and OAuth events are sent back to the repository
 * through forRequest. getStepUpFlowData is called with a request id and account and returns the
 * LiveData that carries those steps.
 */
package com.atlassian.mobilekit.eus.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.eus.repo.StepUpFlowRepoData
import com.atlassian.mobilekit.eus.repo.StepUpFlowRepoRequest
import com.atlassian.mobilekit.eus.repo.StepUpRepository
import com.atlassian.mobilekit.eus.ui.StepUpAccount
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.module.authentication.MobileKitExtras

class StepUpViewModel(
    override val repo: StepUpRepository,
) : AbstractLiveDataViewModel<StepUpFlowRepoRequest, StepUpFlowRepoData, StepUpFlowStep>() {
    /**
     * Only the status is copied, so any other repository data stays out of the UI step.
     */
    override fun transform(flowData: StepUpFlowRepoData): StepUpFlowStep {
        return StepUpFlowStep(status = flowData.status)
    }

    override fun onErrorAcknowledged() {
    }

    // Public API
    fun getStepUpFlowData(
        requestId: String,
        stepUpAccount: StepUpAccount,
    ): LiveData<StepUpFlowStep> {
        return getFlowData(
            StepUpFlowRepoRequest(
                requestId,
                stepUpAccount,
            ),
        )
    }

    fun startStepUpOAuthLogin() = forRequest { repo.startStepUpOAuthLogin(it) }

    fun stepUpOAuthStarted() = forRequest { repo.stepUpOAuthStarted(it) }

    fun handleOAuthResult(
        resultCode: Int,
        result: Intent?,
    ) = forRequest {
        // RESULT_OK counts as an unexpected login success, and 1001 and 1002 go to failure and
        // success. Any other code matches no branch and is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> repo.stepUpOAuthUnexpectedLoginSuccess(it)
            1001 -> repo.stepUpOAuthFailure(it)
            Activity.RESULT_CANCELED -> repo.stepUpOAuthCanceled(it)
            1002 -> {
                // On code 1002 the result Intent must be present and must hold a login account
                // local id. Otherwise the !! or requireNotNull throws.
                val extras = MobileKitExtras.newInstance(result!!)
                val accountLocalId = requireNotNull(extras.getLoginAccountLocalId())
                repo.stepUpOAuthSuccessful(it, accountLocalId)
            }
        }
    }

    fun handleBackPress() = forRequest { repo.handleBackPress(it) }
}
