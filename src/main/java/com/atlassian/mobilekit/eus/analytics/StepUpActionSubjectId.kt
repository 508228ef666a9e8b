/*
 * Declares a parcelable singleton analytics subject id with value "stepUp".
 */
package com.atlassian.mobilekit.eus.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
public data object StepUpActionSubjectId : EUSStepUpActionSubjectId("stepUp")
