/*
 * Singleton subject id shared by the start, success and abort event-process descriptors.
 */
package com.atlassian.mobilekit.eus.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object EventProcessActionSubjectId : EUSStepUpActionSubjectId(subjectId = "eventProcess")
