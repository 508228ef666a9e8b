/*
 * Wraps raw SQL reads on a BriteDatabase as RxJava 1 Singles of cursors and maps them to one item
 * or a list on an I/O scheduler. A missing row becomes an EntryNotFound error, which callers can
 * replace with a default. query defers the read, toItem and toItemList map and close the cursor,
 * and the defaultIf helpers recover from the not-found errors. The Legacy functions wrap the same
 * steps as Single.Transformer for compose. Write helpers insert, update and delete without a
 * transaction, while inTransaction runs a block inside one.
 */
package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import androidx.room.EmptyResultSetException
import com.atlassian.android.common.db.utils.Mapper
import com.atlassian.android.common.db.utils.Writeable
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.squareup.sqlbrite.BriteDatabase
import kotlin.io.use
import rx.Scheduler
import rx.Single
import rx.schedulers.Schedulers

/**
 * Single.defer delays db.query until subscription, so each subscriber runs the query again, on
 * whatever scheduler it subscribes on.
 */
fun query(
    db: BriteDatabase,
    sql: String,
    vararg args: String
): Single<Cursor> = Single.defer { Single.just(db.query(sql, *args)) }

fun <T> Single<Cursor>.toItem(
    map: (Cursor) -> T,
    ioScheduler: Scheduler = Schedulers.io()
): Single<T> {
    return this
        .observeOn(ioScheduler)
        .subscribeOn(ioScheduler)
        .map { cursor ->
            if (cursor == null) throw EntryNotFound()
            // Only the first row is mapped; zero rows makes moveToFirst false and raises
            // EntryNotFound. use closes the cursor even if map throws.
            cursor.use { if (it.moveToFirst()) map(it) else throw EntryNotFound() }
        }
}

fun <T> Single<Cursor>.toItemList(
    map: (Cursor) -> T,
    ioScheduler: Scheduler = Schedulers.io()
): Single<List<T>> =
    this
        .observeOn(ioScheduler)
        .subscribeOn(ioScheduler)
        .map { it?.use { it.toList(map) } ?: throw EntryNotFound() }
        .map { if (it.isNotEmpty()) it.toList() else throw EntryNotFound() }

fun <T> Cursor.toList(map: (Cursor) -> T): List<T> {
    val list = mutableListOf<T>()
    // moveToNext steps from the cursor's current position, so a fresh cursor at -1 yields every
    // row, but one already advanced skips the rows before it.
    while (moveToNext()) {
        list.add(map(this))
    }
    return list
}

fun <T> toListLegacy(
    mapper: Mapper<T>,
    ioScheduler: Scheduler
): Single.Transformer<Cursor, List<T>> {
    return Single.Transformer { single -> single.toItemList({ mapper.read(it) }, ioScheduler) }
}

fun <T> toItemLegacy(
    mapper: Mapper<T>,
    ioScheduler: Scheduler
): Single.Transformer<Cursor, T> {
    return Single.Transformer { single -> single.toItem({ mapper.read(it) }, ioScheduler) }
}

fun <T> Single<T>.defaultIfNoEntry(
    defaultSingle: Single<T>
): Single<T> {
    // Only EntryNotFound switches to defaultSingle; every other error is re-emitted unchanged.
    return this.onErrorResumeNext { throwable ->
        if (throwable is EntryNotFound) {
            defaultSingle
        } else {
            Single.error<T>(throwable)
        }
    }
}

fun <T> Single<T>.defaultIfEmptyResult(
    defaultSingle: Single<T>
): Single<T> {
    // Matches Room's EmptyResultSetException instead of EntryNotFound, so Room queries can share
    // the same recovery pattern.
    return this.onErrorResumeNext { throwable ->
        if (throwable is EmptyResultSetException) {
            defaultSingle
        } else {
            Single.error<T>(throwable)
        }
    }
}

fun <T> Single<T>.defaultIfNoEntry(
    defaultValue: T
): Single<T> {
    return defaultIfNoEntry(Single.just(defaultValue))
}

fun <T> Single<T>.defaultIfEmptyResult(
    defaultValue: T
): Single<T> {
    return defaultIfEmptyResult(Single.just(defaultValue))
}

fun <T> defaultIfNoEntryLegacy(defaultValue: T): Single.Transformer<T, T> {
    return Single.Transformer { single -> single.defaultIfNoEntry(defaultValue) }
}

fun <T> defaultIfNoEntryLegacy(
    defaultSingle: Single<T>
): Single.Transformer<T, T> {
    return Single.Transformer { single -> single.defaultIfNoEntry(defaultSingle) }
}

/**
 * Writes a list of [Writeable] into a [BriteDatabase] without opening a transaction,
 * using CONFLICT_REPLACE as the default conflict method.
 */
fun BriteDatabase.transactionlessWrite(
    table: String,
    vararg input: Writeable
) = transactionlessWrite(table, conflictAlgorithm = CONFLICT_REPLACE, input = *input)

fun BriteDatabase.transactionlessWrite(
    table: String,
    input: List<Writeable>
) = transactionlessWrite(table, conflictAlgorithm = CONFLICT_REPLACE, input = input)

fun BriteDatabase.transactionlessWrite(
    table: String,
    conflictAlgorithm: Int,
    vararg input: Writeable
) = transactionlessWrite(table, conflictAlgorithm, input.toList())

fun BriteDatabase.transactionlessWrite(
    table: String,
    conflictAlgorithm: Int,
    input: List<Writeable>
) = input.forEach {
    // Rows are inserted one by one with no surrounding transaction, so a failure partway leaves
    // the earlier rows written.
    insert(table, it.write(), conflictAlgorithm)
}

/**
 * Updates a [BriteDatabase] without opening a transaction.
 */
fun BriteDatabase.transactionlessUpdate(
    table: String,
    contentValues: ContentValues,
    whereClause: String?,
    vararg args: String?
) {
    update(table, contentValues, whereClause, *args)
}

/**
 * Deletes from a [BriteDatabase] without opening a transaction.
 */
fun BriteDatabase.transactionlessDelete(
    table: String,
    whereClause: String?,
    vararg args: String
) = delete(table, whereClause, *args)

/**
 * A null where clause removes every row in the table.
 */
fun BriteDatabase.transactionlessDelete(table: String) = transactionlessDelete(table, null)

fun BriteDatabase.inTransaction(transaction: Runnable) = inTransaction { transaction.run() }

/**
 * use closes the transaction when the block ends. markSuccessful is reached only if transaction()
 * returns normally, so a throw closes it unmarked and its writes are not kept.
 */
fun BriteDatabase.inTransaction(transaction: () -> Unit) = newTransaction().use {
    transaction()
    it.markSuccessful()
}
