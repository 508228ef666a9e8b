/*
 * Wraps the platform progressDrawable attribute in a one-element array, the form that theme
 * attribute lookups take.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import android.R as AndroidR

internal val PROGRESS_DRAWABLE = intArrayOf(AndroidR.attr.progressDrawable)
