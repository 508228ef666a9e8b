/*
 * Serializable record pairing a simplified parent issue with a canRemove flag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import kotlinx.serialization.Serializable

@Serializable
data class DbParentIssue(
    val issue: DbSimplifiedIssue,
    val canRemove: Boolean
)
