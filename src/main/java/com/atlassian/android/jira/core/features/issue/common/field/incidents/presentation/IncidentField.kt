/*
 * Builds issue fields of the AppIncidents type from an incident and its remove callback. Each
 * field key includes the incident id, so several incidents in one issue get separate keys.
 * createLineItem wraps such a field in a line item that is always in the viewing state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleCastFieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType

object IncidentField {

    @JvmStatic
    fun from(content: IncidentFieldContent) = IssueField.Builder(
        key = createIncidentKey(content.incident.id),
        fieldType = IssueFieldType.KnownType.AppIncidents
    ).setContent(content).build()

    /**
     * For example, an incident id "42" gives the INCIDENTS field id, then a colon, then "42".
     */
    fun createIncidentKey(incidentId: String) = "${IssueFieldId.INCIDENTS}:$incidentId"

    @JvmStatic
    fun createLineItem(content: IncidentFieldContent): FieldLineItem<*> {
        val field = from(content)
        // The field is always in the VIEWING state, and a plain cast accessor for the AppIncidents
        // type reads its content.
        return FieldLineItem(
            viewInfo = ViewInfo(
                field,
                ViewInfo.State.VIEWING,
                null,
                null,
                false,
                null,
                null,
                SimpleCastFieldAccessor(IssueFieldType.KnownType.AppIncidents, field)
            )
        )
    }
}
