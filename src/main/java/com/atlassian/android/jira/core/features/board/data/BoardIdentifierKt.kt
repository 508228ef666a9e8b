/*
 * Derives a BoardIdentifier from a Board's id and moduleKey.
 */
@file:JvmName("BoardIdentifierKt")

package com.atlassian.android.jira.core.features.board.data

internal val Board.identifier: BoardIdentifier
    get() = BoardIdentifier(
        id,
        moduleKey
    )
