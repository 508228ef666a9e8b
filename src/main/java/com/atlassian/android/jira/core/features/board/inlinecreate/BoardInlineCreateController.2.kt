package com.atlassian.android.jira.core.features.board.inlinecreate

/**
 * Visible only within this file, so changing it affects nothing elsewhere.
 */
private const val LABEL_LIMIT: Int = 2
