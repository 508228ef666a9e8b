package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import com.atlassian.mobilekit.javaextensions.Optional

/**
 * Runs [action] with the value when there is one.
 */
internal fun <T> Optional<T>.ifPresent(action: (T) -> Unit) {
    if (this is Optional.Value) action(value)
}
