package com.atlassian.android.jira.core.features.board.data.local

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

abstract class BoardDao {

    /**
     * Wrapper for [write]
     */
    fun saveBoard(board: DbBoardWithColumns): Completable {
        // Nothing is written until the Completable is subscribed; an exception from write reaches
        // the subscriber as onError.
        return Completable.fromCallable { write(board) }
    }

    /**
     * Writes the board itself, then its columns, then the issues of every column.
     */
    protected open fun write(board: DbBoardWithColumns) {
        // The board goes first, before its columns.
        write(board.board)
        board.columns.asSequence().map { it.column }.forEach { write(it) }
        // Runs only after every column is written; columns without issues add nothing.
        board.columns.asSequence().flatMap { it.issues.asSequence() }.forEach { write(it) }
    }

    /**
     * get the board for [id]
     */
    abstract fun getBoard(id: Long): Maybe<DbBoardWithColumns>

    /**
     * Get updates on Board with [id]
     */
    abstract fun boardUpdates(id: Long): Flowable<List<DbBoardWithColumns>>

    /**
     * Write the [board] to DB
     */
    protected abstract fun write(board: DbBoard)

    /**
     * Write the [column] to DB.
     */
    protected abstract fun write(column: DbBoardColumn)

    /**
     * Write the [issue] to the DB.
     */
    protected abstract fun write(issue: DbBoardIssue)

    /**
     * Delete board with given ID.
     */
    protected abstract fun deleteBoard(id: Long)
}
