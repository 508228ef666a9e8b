/*
 * Rebuilds nested objects from flattened transition columns when read: a transition's status and
 * its category come from their prefixed fields, and a transition field's type comes from its
 * stored type id and schema.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local.DbStatus
import com.atlassian.android.jira.core.features.issue.common.field.text.status.data.local.DbStatusCategory
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueFieldType

val DbTransition.status: DbStatus
    get() = DbStatus(
        id = statusId,
        name = statusName,
        description = statusDescription,
        category = statusCategory,
        iconUrl = statusIconUrl
    )

val DbTransition.statusCategory: DbStatusCategory
    get() = DbStatusCategory(
        key = statusCategoryKey,
        colorName = statusCategoryColorName,
        name = statusCategoryName
    )

val DbTransitionField.fieldType: DbIssueFieldType
    get() = DbIssueFieldType(
        typeId = fieldTypeId.toInt(),
        originalSchema = schemaJson
    )
