package com.atlassian.mobilekit.eus.ui

import com.atlassian.mobilekit.eus.StepUpFlowType

/**
 * Contains API needed to perform step up logic.
 */
interface StepUpViewManagerApi {
    /**
     * The method performs user step up verification.
     */
    fun performStepUpVerification(stepUpFlowType: StepUpFlowType, accountLocalId: String, acrValue: String)
}
