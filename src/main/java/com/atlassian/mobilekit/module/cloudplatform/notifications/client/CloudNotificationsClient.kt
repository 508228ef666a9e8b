/*
 * Keeps a local notification cache and a remote notification service in step: fetchNotifications
 * pulls a page from the remote service and replaces the cache, while getNotifications and the
 * observe methods read straight from the DAO. Each read or clear mutation follows four steps while
 * holding a lock on the DAO. It loads the affected local rows, changes them locally, asks the
 * remote service to apply the same state, and puts the saved rows back if the remote call returns
 * an error. markSeen only calls the remote service. A per-call tracking source falls back to the
 * one given at construction.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import android.content.Context
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.NotificationsDao
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService
import com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurgerFactory
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * direct, includeContent, limit, cloudId and product are fixed per instance and sent with each
 * fetch. cloudId and databaseName, together with atlassianId, also select the local database that
 * the DAO and the purger come from.
 */
class CloudNotificationsClient(
    context: Context,
    atlassianId: String,
    databasePurgerFactory: DatabasePurgerFactory,
    private val remoteService: NotificationsRemoteService,
    private val direct: Direct = Direct.All,
    private val includeContent: Boolean = false,
    private val limit: Int = 25,
    private val trackingSource: String? = null,
    private val cloudId: String? = null,
    private val product: String? = null,
    databaseName: String? = null,
) : NotificationsClient {

    /**
     * The DAO and the purger are both obtained through getInstance with the same atlassianId,
     * cloudId and databaseName, so purging acts on the database the DAO reads. The DAO object is
     * also the lock that serializes fetches, purges and every mutation with its rollback.
     */
    private var notificationsDao: NotificationsDao = obtainNotificationsDao(context, atlassianId, cloudId, databaseName)
    private var databasePurger = createDatabasePurger(context, atlassianId, cloudId, databaseName, databasePurgerFactory)

    init {
        // This runs after the two property initializers above, so the database instance has
        // already been obtained when an out-of-range limit, such as 0 or 501, throws
        // IllegalArgumentException.
        require(limit in 1..500) { "limit must be in range 1..500" }
    }

    /**
     * Reads the cache without taking the DAO lock, so it returns whatever the last replaceAll,
     * mutation or rollback left in place.
     */
    override fun getNotifications(): List<CloudNotification> {
        return notificationsDao.getAll()
    }

    @Deprecated("This is an internal method and should not be used")
    override fun observeNotifications(): LiveData<List<CloudNotification>> {
        return notificationsDao.getAllLive()
    }

    @Deprecated("This is an internal method and should not be used")
    fun observeNotificationsFlowable(): Flowable<List<CloudNotification>> {
        return notificationsDao.getAllFlowable()
    }

    override fun observeNotificationsFlow(): Flow<List<CloudNotification>> {
        // Adapts the DAO's RxJava Flowable to a coroutine Flow, so the Flowable's emissions reach
        // the collector.
        return observeNotificationsFlowable().asFlow()
    }

    /**
     * No cached row changes here. On success the payload is dropped and callers get Unit, while an
     * error result is returned unchanged.
     */
    override fun markSeen(trackingSource: String?): Result<Unit> {
        Sawyer.safe.d(TAG, "markSeen is requested")
        return when (val result = remoteService.markSeen(cloudId, product, obtainTrackingSource(trackingSource))) {
            is Result.Success -> {
                Sawyer.safe.d(TAG, "markSeen succeeded")
                Result.Success(Unit)
            }
            is Result.Error -> {
                Sawyer.safe.d(TAG, "markSeen has failed")
                result
            }
        }
    }

    /**
     * Holding the DAO lock stops a purge from interleaving with a fetch or with a mutation and its
     * rollback.
     */
    override fun clearCache() {
        synchronized(notificationsDao) {
            databasePurger.removeAll()
        }
    }

    /**
     * Uses the same lock as clearCache, and the purger decides which rows count as expired.
     */
    override fun clearExpiredCache() {
        synchronized(notificationsDao) {
            databasePurger.removeAllExpired()
        }
    }

    /**
     * The whole remote call runs inside the lock, so mutations wait for it. On success the mapped
     * list replaces the entire cache, which drops any rows missing from the new page, and that
     * same list is returned. On error the cache is left untouched and the error is returned.
     */
    override fun fetchNotifications(trackingSource: String?): Result<List<CloudNotification>> {
        synchronized(notificationsDao) {
            Sawyer.safe.d(TAG, "fetching data from remote service")
            return when (
                val result = remoteService.fetchNotifications(
                    cloudId = cloudId,
                    product = product,
                    direct = direct,
                    limit = limit,
                    trackingSource = obtainTrackingSource(trackingSource),
                    includeContent = includeContent,
                )
            ) {
                is Result.Success -> {
                    Sawyer.safe.d(
                        TAG,
                        "fetching data succeeded, saving results to the local storage, rewriting previous cache",
                    )
                    // The list is mapped once, so the stored rows and the returned list are the
                    // same values.
                    val clientNotifications = result.value.notifications.map { it.toClientNotification() }
                    notificationsDao.replaceAll(clientNotifications)
                    Result.Success(clientNotifications)
                }
                is Result.Error -> {
                    Sawyer.safe.d(TAG, "fetching data has failed")
                    result
                }
            }
        }
    }

    /**
     * Delegates to the list overload with a one-element list.
     */
    override fun markAsRead(id: String, trackingSource: String?): Result<Unit> {
        return markAsRead(listOf(id), trackingSource)
    }

    /**
     * An empty cache fails without contacting the remote service, because markAfter needs a cached
     * notification id as its anchor.
     */
    override fun markAllAsRead(trackingSource: String?): Result<Unit> {
        synchronized(notificationsDao) {
            val operationName = "markAllAsRead"
            Sawyer.safe.d(TAG, "$operationName: Step 1 obtaining original data")
            val originalData = notificationsDao.getAll()

            return if (originalData.isNullOrEmpty()) {
                Sawyer.safe.d(
                    TAG,
                    "$operationName: operation has failed, no notifications had been loaded before this operation",
                )
                Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            } else {
                Sawyer.safe.d(TAG, "$operationName: Step 2 update data in the local storage")
                // Rows are marked read locally before the remote call, so the cache shows the
                // change at once. originalData still holds the unmodified copies for rollback.
                notificationsDao.updateAll(originalData.map { it.copy(isRead = true) })

                Sawyer.safe.d(TAG, "$operationName: Step 3 update data in the remote service")
                // The remote call is anchored at the id of the first row getAll returned, so which
                // notifications it marks depends on the order in which the DAO returns rows.
                when (
                    val result = remoteService.markAfter(
                        afterNotificationId = originalData.first().id,
                        toState = NotificationState.READ,
                        cloudId = cloudId,
                        product = product,
                        trackingSource = obtainTrackingSource(trackingSource),
                        direct = direct,
                    )
                ) {
                    is Result.Success -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data has been updated successfully in the remote service",
                        )
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data update in the remote service has failed, rollback changes now",
                        )
                        // Writes back the saved copies, which restores each row's previous isRead
                        // value.
                        notificationsDao.updateAll(originalData)

                        result
                    }
                }
            }
        }
    }

    /**
     * Delegates to the list overload with a one-element list.
     */
    override fun clear(id: String, trackingSource: String?): Result<Unit> {
        return clear(listOf(id), trackingSource)
    }

    /**
     * Follows the same steps as markAllAsRead, but deletes the rows instead of flagging them and
     * sends CLEARED to markAfter.
     */
    override fun clearAll(trackingSource: String?): Result<Unit> {
        synchronized(notificationsDao) {
            val operationName = "clearAll"
            Sawyer.safe.d(TAG, "$operationName: Step 1 obtaining original data")
            val originalData = notificationsDao.getAll()

            return if (originalData.isNullOrEmpty()) {
                Sawyer.safe.d(
                    TAG,
                    "$operationName: operation has failed, no notifications had been loaded before this operation",
                )
                Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            } else {
                Sawyer.safe.d(TAG, "$operationName: Step 2 update data in the local storage")
                // Every cached row is deleted before the remote call, and the copies in
                // originalData are what the rollback restores.
                notificationsDao.deleteAll()

                Sawyer.safe.d(TAG, "$operationName: Step 3 update data in the remote service")
                when (
                    val result = remoteService.markAfter(
                        afterNotificationId = originalData.first().id,
                        toState = NotificationState.CLEARED,
                        cloudId = cloudId,
                        product = product,
                        trackingSource = obtainTrackingSource(trackingSource),
                        direct = direct,
                    )
                ) {
                    is Result.Success -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data has been updated successfully in the remote service",
                        )
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data update in the remote service has failed, rollback changes now",
                        )
                        // The rows are reinserted because deleteAll removed them, so updateAll
                        // would have nothing left to update.
                        notificationsDao.insertAll(originalData)

                        result
                    }
                }
            }
        }
    }

    /**
     * Limits the same steps to rows with the given group id. The remote call is keyed only by
     * groupId, state and tracking source.
     */
    override fun markGroupAsRead(groupId: String, trackingSource: String?): Result<Unit> {
        synchronized(notificationsDao) {
            val operationName = "markGroupAsRead"
            Sawyer.safe.d(TAG, "$operationName: Step 1 obtaining original data")
            val originalData = notificationsDao.getByGroupId(groupId)

            return if (originalData.isNullOrEmpty()) {
                Sawyer.safe.d(
                    TAG,
                    "$operationName: operation has failed, no notifications had been loaded before this operation",
                )
                Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            } else {
                Sawyer.safe.d(TAG, "$operationName: Step 2 update data in the local storage")
                notificationsDao.updateAll(originalData.map { it.copy(isRead = true) })

                Sawyer.safe.d(TAG, "$operationName: Step 3 update data in the remote service")
                when (
                    val result = remoteService.markGroup(
                        groupingObjectId = groupId,
                        toState = NotificationState.READ,
                        trackingSource = obtainTrackingSource(trackingSource),
                    )
                ) {
                    is Result.Success -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data has been updated successfully in the remote service",
                        )
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data update in the remote service has failed, rollback changes now",
                        )
                        notificationsDao.updateAll(originalData)

                        result
                    }
                }
            }
        }
    }

    /**
     * The remote call receives the full ids list even when getByIds found only some of those ids
     * locally, and a rollback restores only the rows that were found. For example, with ids [a, b]
     * and only a cached, a is marked read locally, both a and b are sent, and on failure only a is
     * rewritten.
     */
    override fun markAsRead(ids: List<String>, trackingSource: String?): Result<Unit> {
        synchronized(notificationsDao) {
            val operationName = "markAsRead"
            Sawyer.safe.d(TAG, "$operationName: Step 1 obtaining original data")
            val originalData = notificationsDao.getByIds(ids)

            return if (originalData.isNullOrEmpty()) {
                Sawyer.safe.d(
                    TAG,
                    "$operationName: operation has failed, no notifications had been loaded before this operation",
                )
                Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            } else {
                Sawyer.safe.d(TAG, "$operationName: Step 2 update data in the local storage")
                notificationsDao.updateAll(originalData.map { it.copy(isRead = true) })

                Sawyer.safe.d(TAG, "$operationName: Step 3 update data in the remote service")
                when (
                    val result = remoteService.markBulk(
                        toState = NotificationState.READ,
                        ids = ids,
                        trackingSource = obtainTrackingSource(trackingSource),
                    )
                ) {
                    is Result.Success -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data has been updated successfully in the remote service",
                        )
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data update in the remote service has failed, rollback changes now",
                        )
                        notificationsDao.updateAll(originalData)

                        result
                    }
                }
            }
        }
    }

    /**
     * The group's rows are deleted locally before markGroup is called with CLEARED. On failure the
     * saved rows are reinserted, since they no longer exist to be updated.
     */
    override fun clearGroup(groupId: String, trackingSource: String?): Result<Unit> {
        synchronized(notificationsDao) {
            val operationName = "clearGroup"
            Sawyer.safe.d(TAG, "$operationName: Step 1 obtaining original data")
            val originalData = notificationsDao.getByGroupId(groupId)

            return if (originalData.isNullOrEmpty()) {
                Sawyer.safe.d(
                    TAG,
                    "$operationName: operation has failed, no notifications had been loaded before this operation",
                )
                Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            } else {
                Sawyer.safe.d(TAG, "$operationName: Step 2 update data in the local storage")
                notificationsDao.deleteByGroupId(groupId)

                Sawyer.safe.d(TAG, "$operationName: Step 3 update data in the remote service")
                when (
                    val result = remoteService.markGroup(
                        groupingObjectId = groupId,
                        toState = NotificationState.CLEARED,
                        trackingSource = obtainTrackingSource(trackingSource),
                    )
                ) {
                    is Result.Success -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data has been updated successfully in the remote service",
                        )
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data update in the remote service has failed, rollback changes now",
                        )
                        notificationsDao.insertAll(originalData)

                        result
                    }
                }
            }
        }
    }

    /**
     * clear(id) delegates here. Ids that are only partly cached behave as in markAsRead:
     * deleteByIds and markBulk receive every id, while the rollback reinserts only the rows that
     * getByIds returned.
     */
    fun clear(ids: List<String>, trackingSource: String?): Result<Unit> {
        synchronized(notificationsDao) {
            val operationName = "clear"
            Sawyer.safe.d(TAG, "$operationName: Step 1 obtaining original data")
            val originalData = notificationsDao.getByIds(ids)

            return if (originalData.isNullOrEmpty()) {
                Sawyer.safe.d(
                    TAG,
                    "$operationName: operation has failed, no notifications had been loaded before this operation",
                )
                Result.Error(RuntimeException("no notifications had been loaded before this operation"))
            } else {
                Sawyer.safe.d(TAG, "$operationName: Step 2 update data in the local storage")
                notificationsDao.deleteByIds(ids)

                Sawyer.safe.d(TAG, "$operationName: Step 3 update data in the remote service")
                when (
                    val result = remoteService.markBulk(
                        toState = NotificationState.CLEARED,
                        ids = ids,
                        trackingSource = obtainTrackingSource(trackingSource),
                    )
                ) {
                    is Result.Success -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data has been updated successfully in the remote service",
                        )
                        Result.Success(Unit)
                    }
                    is Result.Error -> {
                        Sawyer.safe.d(
                            TAG,
                            "$operationName: Step 4 data update in the remote service has failed, rollback changes now",
                        )
                        notificationsDao.insertAll(originalData)

                        result
                    }
                }
            }
        }
    }

    /**
     * A non-null per-call value wins, and null falls back to the constructor's trackingSource,
     * which may itself be null. For example, a client built with "a" and called with null sends
     * "a", and the same client called with "b" sends "b".
     */
    private fun obtainTrackingSource(methodTrackingSource: String?): String? {
        return if (methodTrackingSource == null) {
            trackingSource
        } else {
            methodTrackingSource
        }
    }

    companion object {
        private const val TAG = "CloudNotificationClient"
    }
}
