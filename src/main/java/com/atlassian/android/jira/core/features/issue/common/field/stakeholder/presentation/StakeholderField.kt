/*
 * Wraps stakeholder content as an issue field under one fixed key and type, and builds a read-only
 * list line item for it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldAccessor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object StakeholderField {
    /**
     * Shared key that identifies this field among the issue's fields.
     */
    const val KEY = "com.atlassian.android.jira.core.base:incident_stakeholders"

    /**
     * The content travels as the field's payload, to be read back through the FieldAccessor.
     */
    fun from(content: StakeholderFieldContent): IssueField =
        IssueField.Builder(KEY, KnownType.AppStakeholderDetails).setContent(content).build()

    fun createLineItem(
        content: StakeholderFieldContent,
        fieldEditListener: ViewInfo.FieldEditListener,
    ): FieldLineItem<*> = from(content).let {
        // The item starts in VIEWING state; edits are reported through the supplied listener
        // rather than handled here.
        FieldLineItem(
            viewInfo = ViewInfo(
                field = it,
                state = ViewInfo.State.VIEWING,
                editListener = fieldEditListener,
                fieldAccessor = FieldAccessor(KnownType.AppStakeholderDetails, it),
            ),
        )
    }
}
