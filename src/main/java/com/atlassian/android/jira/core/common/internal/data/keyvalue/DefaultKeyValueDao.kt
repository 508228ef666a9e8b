/*
 * Plain values go in rows named "data_" plus the identifier. Expirable values go under
 * "expirabledata_", with their time metadata under "expirablemeta_", so a plain key and an
 * expirable key with the same identifier never share a row. The synchronous methods work directly
 * on the SQLDelight queries, and each Rx method wraps its synchronous counterpart. Streams watch
 * the data row and recompute through getSync on every notification. An expirable read needs both
 * rows, and if either is missing it reads as NotFound.
 */
package com.atlassian.android.jira.core.common.internal.data.keyvalue

import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import app.cash.sqldelight.coroutines.asFlow
import com.atlassian.android.jira.core.common.keyvalue.KeyValue
import com.atlassian.android.jira.core.common.keyvalue.KeyValueQueries
import com.atlassian.android.jira.core.di.gson
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import rx.Completable
import rx.Observable
import rx.Single

private val Key<*>.identifierWithDataPrefix: String
    get() = "data_$identifier"

private val ExpirableKey<*>.identifierWithDataPrefix: String
    get() = "expirabledata_$identifier"

internal val ExpirableKey<*>.identifierWithExpirationPrefix: String
    get() = "expirablemeta_$identifier"

/**
 * The key-value store of the signed-in user's database. Values are kept as JSON of their key's type;
 * an expirable value keeps beside it when it was written and its soft and hard expiration
 * ("writtenAt,soft,hard"), from which a read tells whether it is found, stale or expired. The Rx
 * forms do their work on [ioDispatcher]; the streams emit again whenever the store changes.
 */
class DefaultKeyValueDao(
    private val dbQueries: KeyValueQueries,
    private val dateTimeProvider: DateTimeProvider,
    private val ioDispatcher: CoroutineDispatcher
) : KeyValueDao {

    /**
     * The hard limit is tested first, so it wins over soft. Example: a value written at 1000 with
     * soft 60000 and hard 120000, read at 70000, has age 69000 and is Stale. At 121000 the age
     * reaches hard, and the result is Expired without decoding the JSON.
     */
    override fun <T> getSync(key: ExpirableKey<T>): Expirable<T>? {
        val data = dbQueries.get(key.identifierWithDataPrefix).executeAsOneOrNull() ?: return Expirable.NotFound
        val meta = dbQueries.get(key.identifierWithExpirationPrefix).executeAsOneOrNull()
            ?.value_?.split(',')?.map { it.toLong() } ?: return Expirable.NotFound
        val (writtenAt, soft, hard) = meta
        val age = dateTimeProvider.currentTimeMillis() - writtenAt
        return when {
            age >= hard -> Expirable.Expired
            age >= soft -> Expirable.Stale(fromJson(data.value_, key.type))
            else -> Expirable.Found(fromJson(data.value_, key.type))
        }
    }

    /**
     * Returns null when the data row is absent. No expiry metadata is read.
     */
    override fun <T> getSync(key: Key<T>): T? =
        dbQueries.get(key.identifierWithDataPrefix).executeAsOneOrNull()?.let { fromJson(it.value_, key.type) }

    override fun <T> get(key: ExpirableKey<T>): Single<Expirable<T>> =
        rxSingle(ioDispatcher) { getSync(key) ?: Expirable.NotFound }

    /**
     * Unlike the expirable form, an absent row fails the Single with EntryNotFound instead of
     * emitting a value.
     */
    override fun <T> get(key: Key<T>): Single<T> = rxSingle(ioDispatcher) { getSync(key) ?: throw EntryNotFound() }

    /**
     * States whose value is null are dropped, so subscribers only see stored values and get
     * nothing for absence.
     */
    override fun <T> getStream(key: ExpirableKey<T>): Observable<T> =
        getExpirableStream(key).filter { it.value != null }.map { it.value as T }

    /**
     * Each notification re-reads the key. The Optional carries a possibly absent value until the
     * filter drops it, so a deleted row emits nothing.
     */
    override fun <T> getStream(key: Key<T>): Observable<T> =
        dbQueries.get(key.identifierWithDataPrefix).asFlow()
            .map { Optional(getSync(key)) }
            .flowOn(ioDispatcher)
            .asObservable()
            .filter { it.value != null }
            .map { it.value as T }

    override fun <T> getExpirableStream(key: ExpirableKey<T>): Observable<Expirable<T>> =
        dbQueries.get(key.identifierWithDataPrefix).asFlow()
            .map { getSync(key) ?: Expirable.NotFound }
            .flowOn(ioDispatcher)
            .asObservable()

    /**
     * Runs in one transaction. When getSync yields no value, defaultValue is used; with neither,
     * the call returns without writing, so update never receives null. A null result from update
     * deletes both rows. Otherwise the value is rewritten with a new write time and the given
     * expiration.
     */
    override fun <T> updateSync(key: ExpirableKey<T>, expiration: Expiration, defaultValue: T?, update: (T?) -> T?) {
        dbQueries.transaction {
            val current = getSync(key)?.value ?: defaultValue ?: return@transaction
            val updated = update(current)
            if (updated == null) removeSync(key) else writeSync(key, updated, expiration)
        }
    }

    /**
     * Works like the expirable form but without expiry: a null result from update deletes the data
     * row.
     */
    override fun <T> updateNonExpirableSync(key: Key<T>, defaultValue: T?, update: (T?) -> T?) {
        dbQueries.transaction {
            val current = getSync(key) ?: defaultValue ?: return@transaction
            val updated = update(current)
            if (updated == null) removeSync(key) else writeSync(key, updated)
        }
    }

    override fun <T> update(key: ExpirableKey<T>, expiration: Expiration, defaultValue: T?, update: (T?) -> T?): Completable =
        rxCompletable(ioDispatcher) { updateSync(key, expiration, defaultValue, update) }

    /**
     * One transaction writes the JSON and the "writtenAt,soft,hard" metadata together, with
     * writtenAt taken from dateTimeProvider at the time of this call.
     */
    override fun <T> writeSync(key: ExpirableKey<T>, value: T, expiration: Expiration) {
        dbQueries.transaction {
            dbQueries.insert(KeyValue(key.identifierWithDataPrefix, toJson(value, key.type)))
            dbQueries.insert(
                KeyValue(
                    key.identifierWithExpirationPrefix,
                    "${dateTimeProvider.currentTimeMillis()},${expiration.soft},${expiration.hard}"
                )
            )
        }
    }

    override fun <T> writeSync(key: Key<T>, value: T) {
        dbQueries.insert(KeyValue(key.identifierWithDataPrefix, toJson(value, key.type)))
    }

    override fun <T> write(key: ExpirableKey<T>, value: T, expiration: Expiration): Completable =
        rxCompletable(ioDispatcher) { writeSync(key, value, expiration) }

    override fun <T> write(key: Key<T>, value: T): Completable =
        rxCompletable(ioDispatcher) { writeSync(key, value) }

    /**
     * Moves the value's write time back by its soft expiration, so it reads as stale (and expires
     * when it would have).
     */
    override fun <T> markAsStale(key: ExpirableKey<T>): Completable = rxCompletable(ioDispatcher) {
        // Example: a value written at 1000 with soft 60000 and hard 120000, marked at 5000, gets
        // staleSince = min(1000, −55000) = −55000 and hardFromStale = 120000 + 56000 = 176000. Its
        // age now equals soft, and expiry still falls at 121000. Once soft has passed, minOf keeps
        // writtenAt and nothing moves. A missing metadata row leaves everything untouched.
        dbQueries.transaction {
            val meta = dbQueries.get(key.identifierWithExpirationPrefix).executeAsOneOrNull()
                ?.value_?.split(',')?.map { it.toLong() } ?: return@transaction
            val (writtenAt, soft, hard) = meta
            val staleSince = minOf(writtenAt, dateTimeProvider.currentTimeMillis() - soft)
            val hardFromStale = hard + (writtenAt - staleSince)
            dbQueries.insert(KeyValue(key.identifierWithExpirationPrefix, "$staleSince,$soft,$hardFromStale"))
        }
    }

    override fun <T> removeSync(key: ExpirableKey<T>) {
        dbQueries.deleteAll(listOf(key.identifierWithDataPrefix, key.identifierWithExpirationPrefix))
    }

    override fun <T> removeSync(key: Key<T>) {
        dbQueries.delete(key.identifierWithDataPrefix)
    }

    override fun <T> remove(key: ExpirableKey<T>): Completable = rxCompletable(ioDispatcher) { removeSync(key) }

    override fun <T> remove(key: Key<T>): Completable = rxCompletable(ioDispatcher) { removeSync(key) }

    override fun <T> writeBulk(keyValues: List<Pair<ExpirableKey<T>, T>>, expiration: Expiration): Completable =
        rxCompletable(ioDispatcher) { writeBulkSync(keyValues, expiration) }

    override fun <T> writeBulkSync(keyValues: List<Pair<ExpirableKey<T>, T>>, expiration: Expiration) {
        // Each entry calls writeSync inside this outer transaction. Every entry shares the given
        // expiration but takes its own write time.
        dbQueries.transaction {
            keyValues.forEach { (key, value) -> writeSync(key, value, expiration) }
        }
    }

    /**
     * Gson serializes by the key's declared type rather than by the value's runtime class.
     */
    private fun <T> toJson(value: T, type: Class<T>): String = gson.toJson(value, type)

    private fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    /** A value that may be absent, as the streams carry it before dropping the absent ones. */
    private class Optional<T>(val value: T?)
}
