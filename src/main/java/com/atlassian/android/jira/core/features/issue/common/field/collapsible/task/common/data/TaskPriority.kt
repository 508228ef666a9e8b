/*
 * A task priority's id and icon URL, usable with Java serialization.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import java.io.Serializable

data class TaskPriority(val id: Long, val iconUrl: String) : Serializable
