/*
 * Tells whether a field row's ViewInfo is in the VIEWING state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.data

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo

internal fun ViewInfo<*>.isViewing() = state == ViewInfo.State.VIEWING
