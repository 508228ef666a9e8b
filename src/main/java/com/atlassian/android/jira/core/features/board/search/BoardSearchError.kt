/*
 * Wraps any failure from a board search, keeping it as cause.
 */
package com.atlassian.android.jira.core.features.board.search

class BoardSearchError(cause: Throwable) : Throwable(cause)
