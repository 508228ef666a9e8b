/*
 * Singleton subject id shared by the start, success and abort pending-decision descriptors.
 */
package com.atlassian.mobilekit.eus.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object PendingDecisionsHolderActionSubjectId : EUSStepUpActionSubjectId(subjectId = "eusPendingDecisionHolder")
