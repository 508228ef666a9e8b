/*
 * Pairs a raw alert creation string with an incident provision state, and exposes that string
 * parsed into AlertCreationState.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentProvisionState

data class IncidentProvisionSettings(val alertCreationState: String = "", val incidentProvisionState: IncidentProvisionState = IncidentProvisionState.NOT_PROVISIONED) {

  /**
   * Recomputed on every read. Matching is exact and case-sensitive, so any string other than the
   * two constants, including one with different casing, gives NONE.
   */
  val state: AlertCreationState
    get() =
      when (alertCreationState) {
        ALERT_UNSUPRESS_CREATION_STATE -> AlertCreationState.ALERT_UNSUPRESS
        ALERT_SUPRESS_CREATION_STATE -> AlertCreationState.ALERT_SUPRESS
        else -> AlertCreationState.NONE
      }
}
