/*
 * Singleton subject id, parcelized, used by the error POSTED descriptor.
 */
package com.atlassian.mobilekit.eus.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object EusErrorActionSubjectId : EUSStepUpActionSubjectId(subjectId = "eusError")
