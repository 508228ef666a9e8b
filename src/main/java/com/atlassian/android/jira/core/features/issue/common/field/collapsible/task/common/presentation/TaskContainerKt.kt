/*
 * Looks up a status's display category and returns it as an Optional. A null category gives Empty,
 * and so does a NullPointerException thrown by fromStatus. That exception is logged rather than
 * passed on, so callers such as TaskContainer just leave the summary styling unset.
 */
@file:JvmName("TaskContainerKt")

package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.presentation

import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.javaextensions.Optional

internal fun getDisplayStatusCategory(status: Status): Optional<DisplayStatusCategory> =
    try {
        val category = DisplayStatusCategory.fromStatus(status)
        if (category != null) Optional.Value(category) else Optional.Empty
    } catch (e: NullPointerException) {
        ErrorEventLogger.logError(e, "Failed to get status category")
        Optional.Empty
    }
