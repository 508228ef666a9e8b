/*
 * Which side of a link type is meant, its inward or outward label.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

enum class Direction {
    Inward,
    Outward
}
