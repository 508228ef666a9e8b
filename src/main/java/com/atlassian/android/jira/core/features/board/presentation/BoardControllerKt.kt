/*
 * Constants for the board presentation package; TRANSITION_KEY is visible module-wide and
 * CREATE_COLUMN only inside this file.
 */
package com.atlassian.android.jira.core.features.board.presentation

private const val CREATE_COLUMN = "CREATE_COLUMN"

internal const val TRANSITION_KEY = "transition_key"
