/*
 * Singleton parcelable status that StepUpRepository.stepUpOAuthFailure sets when the step-up OAuth
 * flow fails.
 */
package com.atlassian.mobilekit.eus.repo

import kotlinx.parcelize.Parcelize

@Parcelize
internal object StepUpOAuthFailure : StepUpFlowStatus()
