package com.atlassian.android.jira.core.features.roadmap.presentation

/**
 * Sentinel for "no position"; -1 is never a valid list index.
 */
private const val NO_POSITION = -1
