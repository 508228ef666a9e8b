/*
 * Contract for fetching one board by identifier, reporting only completion or failure.
 */
package com.atlassian.android.jira.core.features.pvs.domain

import com.atlassian.android.jira.core.features.board.data.BoardIdentifier

import rx.Completable

interface FetchBoard {
    fun execute(boardIdentifier: BoardIdentifier): Completable
}
