/*
 * Plain data holder implementing BoardEpic with a color, an optional name and a key.
 */
package com.atlassian.android.jira.core.features.board.data

data class DefaultBoardEpic(override val color: String,
                            override val name: String?,
                            override val key: String) : BoardEpic
