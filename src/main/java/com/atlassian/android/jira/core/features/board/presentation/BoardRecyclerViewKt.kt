package com.atlassian.android.jira.core.features.board.presentation

/**
 * The `child favor` represents the multiplier to give to the child's velocity value
 * as opposed to using the inherited velocity value from the parent.
 */
private const val CHILD_FAVOR_MULTIPLIER = 2f
