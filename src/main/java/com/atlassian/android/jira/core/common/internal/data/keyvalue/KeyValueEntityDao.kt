/*
 * Room data access for the keyValue table, with reads by one key or many as one-off queries or
 * Flowable streams, and deletes by key.
 */
package com.atlassian.android.jira.core.common.internal.data.keyvalue

import androidx.room.Dao
import androidx.room.Query
import com.atlassian.android.jira.core.common.internal.data.BaseEntityDao
import io.reactivex.Flowable

@Dao
interface KeyValueEntityDao: BaseEntityDao<KeyValueEntity> {

    /**
     * Room re-queries whenever keyValue changes. A missing key emits nothing rather than null.
     */
    @Query("SELECT * FROM keyValue WHERE `key` = :key")
    fun getStream(key: String): Flowable<KeyValueEntity>

    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT * FROM keyValue WHERE `key` = :key")
    fun get(key: String): KeyValueEntity?

    @Query("SELECT * FROM keyValue WHERE `key` IN (:keys)")
    fun getStream(vararg keys: String): Flowable<List<KeyValueEntity>>

    /**
     * Keys with no row are simply absent, so the list can be shorter than keys or empty.
     */
    @Query("SELECT * FROM keyValue WHERE `key` IN (:keys)")
    fun get(vararg keys: String): List<KeyValueEntity>

    @Query("DELETE FROM keyValue WHERE `key` = :key")
    fun delete(key: String)

    @Query("DELETE FROM keyValue WHERE `key` IN (:keys)")
    fun delete(vararg keys: String)
}
