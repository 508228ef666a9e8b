/*
 * Wraps one Board as a list row; equality covers the whole board.
 */
package com.atlassian.android.jira.core.features.board.search.view

import com.atlassian.android.jira.core.features.board.search.Board

data class BoardItem(val board: Board) : AdapterItem()
