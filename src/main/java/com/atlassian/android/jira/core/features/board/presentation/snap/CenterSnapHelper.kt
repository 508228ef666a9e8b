/*
 * Declares file-private integer and float constants, visible only within this file.
 */
package com.atlassian.android.jira.core.features.board.presentation.snap

private const val SNAP_DURATION = 150
private const val MOSTLY_ON_SCREEN_THRESHOLD = 0.9f
private const val SNAP_VELOCITY_THRESHOLD = 1000
private const val OFF_CENTER_THRESHOLD_DIVISOR = 10
