/*
 * Reads, inserts, deletes and marks as read rows of the dbNotifications table through a SqlDriver,
 * turning each row into a DbNotifications value or a caller-defined type. Each read returns a
 * Query whose row mapper pulls the 23 columns by position, in the exact order of the SELECT list.
 * Each write runs its SQL and then calls notifyQueries with the table name, so live queries
 * registered on "dbNotifications" are told to re-run. The category column is stored as a string
 * and goes through the adapter's categoryAdapter on every read and write.
 */
package com.atlassian.android.jira.core.features.notifications

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.jira.feature.push.notification.NotificationCategory

/**
 * Inheriting from TransacterImpl gives access to driver, notifyQueries and createArguments;
 * dbNotificationsAdapter supplies the only column conversion this class performs.
 */
class DbNotificationQueries(
    driver: SqlDriver,
    private val dbNotificationsAdapter: DbNotifications.Adapter
) : TransacterImpl(driver) {
  /**
   * Selects every row with no WHERE or ORDER BY, so row order is whatever the database yields. The
   * mapper gets cursor positions 0 to 22 in SELECT order; positions read with !! are the non-null
   * parameters, so a NULL stored in one of them throws NullPointerException when that row is
   * mapped, not when the query is built.
   */
  fun <T : Any> getNotifications(mapper: (
    id: String,
    type: String,
    objectId: String,
    objectType: String?,
    objectAriString: String?,
    issueKey: String?,
    issueId: String?,
    title: String,
    subtitle: String?,
    description: String?,
    icon: String?,
    url: String?,
    groupId: String?,
    unread: Long,
    isRead: Boolean,
    timestamp: String,
    eventType: String,
    user: String?,
    canAnyActionBeTaken: Boolean,
    groupSize: Long,
    workspaceAri: String?,
    category: NotificationCategory,
    notificationIconUrl: String?
  ) -> T): Query<T> = Query(-876588655, arrayOf("dbNotifications"), driver, "DbNotification.sq",
      "getNotifications", """
  |SELECT dbNotifications.id, dbNotifications.type, dbNotifications.objectId, dbNotifications.objectType, dbNotifications.objectAriString, dbNotifications.issueKey, dbNotifications.issueId, dbNotifications.title, dbNotifications.subtitle, dbNotifications.description, dbNotifications.icon, dbNotifications.url, dbNotifications.groupId, dbNotifications.unread, dbNotifications.isRead, dbNotifications.timestamp, dbNotifications.eventType, dbNotifications.user, dbNotifications.canAnyActionBeTaken, dbNotifications.groupSize, dbNotifications.workspaceAri, dbNotifications.category, dbNotifications.notificationIconUrl
  |    FROM dbNotifications
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getLong(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17),
      cursor.getBoolean(18)!!,
      cursor.getLong(19)!!,
      cursor.getString(20),
      dbNotificationsAdapter.categoryAdapter.decode(cursor.getString(21)!!),
      cursor.getString(22)
    )
  }

  /**
   * Convenience overload that passes each column straight into the DbNotifications constructor in
   * the same positional order, so reordering either list silently swaps fields of equal type.
   */
  fun getNotifications(): Query<DbNotifications> = getNotifications {
      id, type, objectId, objectType, objectAriString, issueKey, issueId, title, subtitle,
      description, icon, url, groupId, unread, isRead, timestamp, eventType, user,
      canAnyActionBeTaken, groupSize, workspaceAri, category, notificationIconUrl ->
    DbNotifications(
        id, type, objectId, objectType, objectAriString, issueKey, issueId, title, subtitle,
        description, icon, url, groupId, unread, isRead, timestamp, eventType, user,
        canAnyActionBeTaken, groupSize, workspaceAri, category, notificationIconUrl
    )
  }

  /**
   * Delegates to GetIssueNotificationsQuery instead of a plain Query because the SQL text itself
   * changes with issueId; the cursor-to-parameter mapping is identical to getNotifications.
   */
  fun <T : Any> getIssueNotifications(issueId: String?, mapper: (
    id: String,
    type: String,
    objectId: String,
    objectType: String?,
    objectAriString: String?,
    issueKey: String?,
    issueId: String?,
    title: String,
    subtitle: String?,
    description: String?,
    icon: String?,
    url: String?,
    groupId: String?,
    unread: Long,
    isRead: Boolean,
    timestamp: String,
    eventType: String,
    user: String?,
    canAnyActionBeTaken: Boolean,
    groupSize: Long,
    workspaceAri: String?,
    category: NotificationCategory,
    notificationIconUrl: String?
  ) -> T): Query<T> = GetIssueNotificationsQuery(issueId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getLong(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17),
      cursor.getBoolean(18)!!,
      cursor.getLong(19)!!,
      cursor.getString(20),
      dbNotificationsAdapter.categoryAdapter.decode(cursor.getString(21)!!),
      cursor.getString(22)
    )
  }

  /**
   * Same as the overload above, but only for rows whose issueId matches, including the null case.
   */
  fun getIssueNotifications(issueId: String?): Query<DbNotifications> = getIssueNotifications(issueId) {
      id, type, objectId, objectType, objectAriString, issueKey, issueId, title, subtitle,
      description, icon, url, groupId, unread, isRead, timestamp, eventType, user,
      canAnyActionBeTaken, groupSize, workspaceAri, category, notificationIconUrl ->
    DbNotifications(
        id, type, objectId, objectType, objectAriString, issueKey, issueId, title, subtitle,
        description, icon, url, groupId, unread, isRead, timestamp, eventType, user,
        canAnyActionBeTaken, groupSize, workspaceAri, category, notificationIconUrl
    )
  }

  /**
   * Binds all 23 placeholders at indexes 0 to 22 in the column order of the INSERT list, which
   * must stay aligned with the read mappers' positions. The category is encoded with the same
   * adapter whose decode reads it back.
   */
  fun insertNotification(dbNotifications: DbNotifications) {
    driver.execute(777959139, """
        |INSERT INTO dbNotifications (id, type, objectId, objectType, objectAriString, issueKey, issueId, title, subtitle, description, icon, url, groupId, unread, isRead, timestamp, eventType, user, canAnyActionBeTaken, groupSize, workspaceAri, category, notificationIconUrl)
        |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 23) {
      bindString(0, dbNotifications.id)
      bindString(1, dbNotifications.type)
      bindString(2, dbNotifications.objectId)
      bindString(3, dbNotifications.objectType)
      bindString(4, dbNotifications.objectAriString)
      bindString(5, dbNotifications.issueKey)
      bindString(6, dbNotifications.issueId)
      bindString(7, dbNotifications.title)
      bindString(8, dbNotifications.subtitle)
      bindString(9, dbNotifications.description)
      bindString(10, dbNotifications.icon)
      bindString(11, dbNotifications.url)
      bindString(12, dbNotifications.groupId)
      bindLong(13, dbNotifications.unread)
      bindBoolean(14, dbNotifications.isRead)
      bindString(15, dbNotifications.timestamp)
      bindString(16, dbNotifications.eventType)
      bindString(17, dbNotifications.user)
      bindBoolean(18, dbNotifications.canAnyActionBeTaken)
      bindLong(19, dbNotifications.groupSize)
      bindString(20, dbNotifications.workspaceAri)
      bindString(21, dbNotificationsAdapter.categoryAdapter.encode(dbNotifications.category))
      bindString(22, dbNotifications.notificationIconUrl)
    }
    // Emitting the table name wakes every listener registered on "dbNotifications", including
    // issue-filtered queries, even if the new row belongs to another issue.
    notifyQueries(777959139) { emit -> emit("dbNotifications") }
  }

  /**
   * Removes every row in one statement with no parameters, then notifies listeners the same way as
   * the other writes.
   */
  fun deleteAllNotifications() {
    driver.execute(240044465, """DELETE FROM dbNotifications""", 0)
    notifyQueries(240044465) { emit -> emit("dbNotifications") }
  }

  fun deleteNotificationsById(
    ids: Collection<String>
  ) {
    // Builds one placeholder per id, for example three ids give a parenthesised list of three
    // question marks, so the SQL text depends on the collection size.
    val idIndexes = createArguments(ids.size)
    // A null identifier is passed because the statement text varies with ids.size, so no single
    // prepared statement can be reused for it.
    driver.execute(null, """
        |DELETE FROM dbNotifications
        |    WHERE id IN $idIndexes
        """.trimMargin(), ids.size) {
          // Binding follows the collection's iteration order, so the id at index i fills the i-th
          // placeholder; duplicate ids just repeat a value inside IN and affect the row once.
          ids.forEachIndexed { index, id_ ->
            bindString(index, id_)
          }
    }
    notifyQueries(-920535760) { emit -> emit("dbNotifications") }
  }

  /**
   * Sets isRead to 1 and unread to 0 together, keeping the two flags consistent for the listed
   * ids; ids with no row are ignored.
   */
  fun updateNotificationsAsRead(
    ids: Collection<String>
  ) {
    val idIndexes = createArguments(ids.size)
    driver.execute(null, """
        |UPDATE dbNotifications
        |        SET isRead = 1,
        |        unread = 0
        |        WHERE id IN $idIndexes
        """.trimMargin(), ids.size) {
          ids.forEachIndexed { index, id_ ->
            bindString(index, id_)
          }
    }
    notifyQueries(893681384) { emit -> emit("dbNotifications") }
  }

  /**
   * Same two assignments as updateNotificationsAsRead, applied to every row with no filter.
   */
  fun updateAllNotificationsAsRead() {
    driver.execute(-1111832937, """
    |UPDATE dbNotifications
    |    SET isRead = 1,
    |        unread = 0
  """.trimMargin(), 0)
    notifyQueries(-1111832937) { emit -> emit("dbNotifications") }
  }

  /**
   * Inner class so it can reach the outer driver; it stores issueId so that each re-execution
   * after a notification uses the same filter.
   */
  private inner class GetIssueNotificationsQuery<out T : Any>(
    val issueId: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Listeners are keyed only by table name, so any write that emits "dbNotifications" makes this
     * query refresh.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("dbNotifications", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbNotifications", listener = listener)
    }

    // A null issueId needs "IS" because "= NULL" never matches in SQL.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT dbNotifications.id, dbNotifications.type, dbNotifications.objectId, dbNotifications.objectType, dbNotifications.objectAriString, dbNotifications.issueKey, dbNotifications.issueId, dbNotifications.title, dbNotifications.subtitle, dbNotifications.description, dbNotifications.icon, dbNotifications.url, dbNotifications.groupId, dbNotifications.unread, dbNotifications.isRead, dbNotifications.timestamp, dbNotifications.eventType, dbNotifications.user, dbNotifications.canAnyActionBeTaken, dbNotifications.groupSize, dbNotifications.workspaceAri, dbNotifications.category, dbNotifications.notificationIconUrl
    |    FROM dbNotifications
    |    WHERE issueId ${if (issueId == null) "IS" else "="} ?
    """.trimMargin(), mapper, 1) {
      // bindString with a null issueId binds SQL NULL, which pairs with the IS form so rows
      // without an issue are returned.
      bindString(0, issueId)
    }

    /**
     * Gives a readable name for logging and debugging instead of the default object identity
     * string.
     */
    override fun toString(): String = "DbNotification.sq:getIssueNotifications"
  }
}
