/*
 * Declares the key shared by the combined project and issue-type field and builds that field as an
 * editable IssueField of the app's project-and-issue-type type.
 */
@file:JvmName("ProjectAndIssueTypeField")

package com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

/**
 * Also used by the editor as the key of every edit it emits.
 */
const val PROJECT_AND_ISSUE_TYPE_FIELD_KEY = "com.atlassian.android.jira.core.base:projectandissuetype"

fun projectAndIssueTypeField(): IssueField =
    IssueField.Builder(PROJECT_AND_ISSUE_TYPE_FIELD_KEY, KnownType.AppProjectAndIssueType)
        .setEditable(true)
        .build()
