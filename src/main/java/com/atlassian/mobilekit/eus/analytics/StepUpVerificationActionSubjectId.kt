/*
 * Declares a parcelable singleton analytics subject id with value "stepUpVerification".
 */
package com.atlassian.mobilekit.eus.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
public data object StepUpVerificationActionSubjectId : EUSStepUpActionSubjectId("stepUpVerification")
