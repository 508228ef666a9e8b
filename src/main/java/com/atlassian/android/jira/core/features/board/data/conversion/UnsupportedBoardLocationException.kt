/*
 * Directly extends Throwable with no message, so catching Exception misses it.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

class UnsupportedBoardLocationException : Throwable()
