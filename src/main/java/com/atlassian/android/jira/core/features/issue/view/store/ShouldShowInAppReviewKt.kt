/*
 * Thresholds for the review prompt: a day gap and a version-code gap.
 */
package com.atlassian.android.jira.core.features.issue.view.store

internal const val THRESHOLD_DAYS = 90
internal const val TWO_MAJOR_VERSIONS = 2_000_000
