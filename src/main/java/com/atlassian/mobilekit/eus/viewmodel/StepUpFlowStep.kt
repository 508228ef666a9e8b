/*
 * Holds the step-up flow status that the view model passes to the UI as a single step value.
 */
package com.atlassian.mobilekit.eus.viewmodel

import com.atlassian.mobilekit.eus.repo.StepUpFlowStatus

data class StepUpFlowStep(
    val status: StepUpFlowStatus,
)
