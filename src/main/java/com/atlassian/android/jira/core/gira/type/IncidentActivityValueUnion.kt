/*
 * Declares the schema union IncidentActivityValueUnion over seven value object types, among them
 * AlertValue, IccSessionValue and StakeholderUpdatedValue, each referenced through its companion
 * type.
 */
package com.atlassian.android.jira.core.gira.type

import com.apollographql.apollo3.api.UnionType

class IncidentActivityValueUnion {
  companion object {
    val type: UnionType = UnionType(
        "IncidentActivityValueUnion",
        AlertValue.type,
        IccSessionInvitationValue.type,
        IccSessionValue.type,
        IncidentStakeholderActionValue.type,
        ResponderAlertAssignedValue.type,
        ResponderAlertPriorityChangedValue.type,
        StakeholderUpdatedValue.type
    )
  }
}
