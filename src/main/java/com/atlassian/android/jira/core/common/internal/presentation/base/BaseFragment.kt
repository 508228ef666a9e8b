package com.atlassian.android.jira.core.common.internal.presentation.base

/**
 * Marker for the absence of a layout resource.
 */
private const val NO_LAYOUT = -1
