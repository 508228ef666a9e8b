/*
 * Pairs a repeat count with a repeat mode for the scale animator.
 */
package com.atlassian.android.jira.core.animation

data class RepeatModeAndCount(val repeatCount: Int, val repeatMode: RepeatMode)
