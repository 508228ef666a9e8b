/*
 * Single parcelable instance supplying the step-up analytics subject ID accountUpdated.
 */
package com.atlassian.mobilekit.eus.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object AccountUpdatedActionSubjectId : EUSStepUpActionSubjectId("accountUpdated")
