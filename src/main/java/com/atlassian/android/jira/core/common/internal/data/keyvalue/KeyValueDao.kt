package com.atlassian.android.jira.core.common.internal.data.keyvalue

import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.mobilekit.module.datakit.Expirable
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import kotlinx.coroutines.flow.Flow
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Key-value store with blocking Sync calls and RxJava 1 counterparts. ExpirableKey entries are
 * written with an Expiration and plain Key entries without one.
 */
interface KeyValueDao {

    /**
     * Returns the value inside its Expirable wrapper, so callers also get its expiration data. The
     * return type allows null.
     */
    fun <T> getSync(key: ExpirableKey<T>): Expirable<T>?

    fun <T> getSync(key: Key<T>): T?

    operator fun <T> get(key: ExpirableKey<T>): Single<Expirable<T>>

    operator fun <T> get(key: Key<T>): Single<T>

    /**
     * Emits the bare value. Use getExpirableStream when the expiration data is also needed.
     */
    fun <T> getStream(key: ExpirableKey<T>): Observable<T>

    fun <T> getStream(key: Key<T>): Observable<T>

    fun <T> getExpirableStream(key: ExpirableKey<T>): Observable<Expirable<T>>

    /**
     * [getStream] as a flow, for callers on coroutines.
     */
    fun <T : Any> stream(key: ExpirableKey<T>): Flow<T?> = getStream(key).asFlow()

    /**
     * @param[defaultValue] `null` if default value is unacceptable/impossible; bear in mind this && current == null means the value will be discarded
     */
    fun <T> updateSync(key: ExpirableKey<T>, expiration: Expiration, defaultValue: T? = null, update: (T?) -> T?)

    /**
     * @param[defaultValue] `null` if default value is unacceptable/impossible; bear in mind this && current == null means the value will be discarded
     */
    fun <T> updateNonExpirableSync(key: Key<T>, defaultValue: T? = null, update: (T?) -> T?)

    /**
     * @param[defaultValue] `null` if default value is unacceptable/impossible; bear in mind this && current == null means the value will be discarded
     */
    fun <T> update(key: ExpirableKey<T>, expiration: Expiration, defaultValue: T?, update: (T?) -> T?): Completable

    /**
     * Blocking counterpart of write. It returns nothing, so a failure can only surface as a thrown
     * exception.
     */
    fun <T> writeSync(key: ExpirableKey<T>, value: T, expiration: Expiration)
    fun <T> writeSync(key: Key<T>, value: T)

    fun <T> write(key: ExpirableKey<T>, value: T, expiration: Expiration): Completable
    fun <T> write(key: Key<T>, value: T): Completable

    fun <T> markAsStale(key: ExpirableKey<T>): Completable
    fun <T> removeSync(key: ExpirableKey<T>)
    fun <T> removeSync(key: Key<T>)

    fun <T> remove(key: ExpirableKey<T>): Completable
    fun <T> remove(key: Key<T>): Completable

    /**
     * Every pair shares one expiration, and all values must be of the same type T.
     */
    fun <T> writeBulk(keyValues: List<Pair<ExpirableKey<T>, T>>, expiration: Expiration): Completable

    fun <T> writeBulkSync(keyValues: List<Pair<ExpirableKey<T>, T>>, expiration: Expiration)
}
