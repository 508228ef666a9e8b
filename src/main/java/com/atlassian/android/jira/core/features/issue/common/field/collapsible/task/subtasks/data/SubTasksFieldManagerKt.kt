package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data

import com.atlassian.jira.feature.issue.ViewInfo

/**
 * Any state other than VIEWING, such as EDITING, counts as not viewing.
 */
internal fun ViewInfo<*>.isViewing() = state == ViewInfo.State.VIEWING
