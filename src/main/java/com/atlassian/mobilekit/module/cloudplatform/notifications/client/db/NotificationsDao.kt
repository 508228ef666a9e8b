/*
 * Declares Room queries over the notifications table: reads of all rows, by id list or by
 * groupObjectId, matching deletes, bulk insert and update, and observable reads as LiveData and
 * RxJava Flowable that re-emit when the table changes.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import io.reactivex.Flowable

@Dao
abstract class NotificationsDao {

    @Query("SELECT * FROM notifications")
    abstract fun getAll(): List<CloudNotification>

    @Query("SELECT * FROM notifications WHERE id in (:ids)")
    abstract fun getByIds(ids: List<String>): List<CloudNotification>

    @Query("SELECT * FROM notifications WHERE groupObjectId = :groupId")
    abstract fun getByGroupId(groupId: String): List<CloudNotification>

    /**
     * Runs deleteAll then insertAll in one transaction, so a failing insert rolls back the delete
     * and the table is not left emptied; WorkerThread marks it for use off the main thread.
     */
    @WorkerThread
    @Transaction
    open fun replaceAll(notifications: List<CloudNotification>) {
        deleteAll()
        insertAll(notifications)
    }

    /**
     * Rows whose primary key already exists are overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(notifications: List<CloudNotification>)

    /**
     * Rows are matched by primary key; notifications not already stored are not added.
     */
    @Update
    abstract fun updateAll(notifications: List<CloudNotification>)

    @Query("DELETE FROM notifications")
    abstract fun deleteAll()

    @Query("DELETE FROM notifications WHERE id IN (:ids)")
    abstract fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM notifications WHERE groupObjectId = :groupId")
    abstract fun deleteByGroupId(groupId: String)

    @Query("SELECT * FROM notifications")
    abstract fun getAllLive(): LiveData<List<CloudNotification>>

    @Query("SELECT * FROM notifications")
    abstract fun getAllFlowable(): Flowable<List<CloudNotification>>
}
