/*
 * Singleton status that StepUpRepository.stepUpOAuthStarted records once the step-up OAuth flow
 * has started.
 */
package com.atlassian.mobilekit.eus.repo

import kotlinx.parcelize.Parcelize

@Parcelize
internal object StepUpOAuthStarted : StepUpFlowStatus()
