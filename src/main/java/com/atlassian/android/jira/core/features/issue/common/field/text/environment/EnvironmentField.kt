/*
 * Helpers for the environment field: one rekeys a copy of an issue field under the environment id,
 * and the other picks whether the field is handled as ADF or as plain environment text.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.mobilekit.module.editor.content.Content

/**
 * Copies the given field, keeping its content but forcing the environment key and the supplied
 * type.
 */
fun createEnvironmentField(field: IssueField, fieldType: IssueFieldType<*>): IssueField =
    IssueField
        .Builder(field)
        .setKey(IssueFieldId.ENVIRONMENT.id)
        .setContent(field.content)
        .setFieldType(fieldType)
        .build()

fun getIssueFieldTypeForEnvironmentField(
    issueField: IssueField,
    isAdfSupported: Boolean
): KnownType<*> {
    // ADF content selects the ADF type even when ADF support is off.
    val environmentContentIsAdf = issueField.getNullableContentAs(Content::class.java) != null
    return if (isAdfSupported || environmentContentIsAdf) {
        KnownType.AppAdfEnvironment
    } else {
        KnownType.AppEnvironment
    }
}
