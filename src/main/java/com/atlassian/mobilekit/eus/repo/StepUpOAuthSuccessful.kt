/*
 * Singleton status set on success, after the status tracker is told the step-up completed.
 */
package com.atlassian.mobilekit.eus.repo

import kotlinx.parcelize.Parcelize

@Parcelize
internal object StepUpOAuthSuccessful : StepUpFlowStatus()
