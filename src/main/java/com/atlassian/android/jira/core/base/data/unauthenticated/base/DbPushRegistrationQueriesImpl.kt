/*
 * Stores push registrations in the SQLite table dbPushRegistration through a SqlDriver, exposing
 * reads as observable Query objects and writes as direct statements. Each read registers its
 * listeners in one of two copy-on-write lists, one per read kind. Every write runs its statement
 * and then calls notifyQueries with both lists, taken from database.dbPushRegistrationQueries, so
 * live queries of either kind re-run after any change. Rows map by column position in table order,
 * and isDirty is stored as an integer that reads as true only when it equals 1.
 */
package com.atlassian.android.jira.core.base.data.unauthenticated.base

import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistration
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbPushRegistrationQueriesImpl(
  private val database: DelightDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbPushRegistrationQueries {
  /**
   * Listener list for queries built by getAllPushRegistrations; the Query constructor receives it
   * so that notifyQueries can reach those listeners.
   */
  internal val getAllPushRegistrations: MutableList<Query<*>> = copyOnWriteList()

  internal val getRegistration: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position 0 to 5, so the table's column order must match the mapper's
   * parameter order; each !! throws if a column holds null.
   */
  override fun <T : Any> getAllPushRegistrations(mapper: (
    registrationId: String,
    userId: String,
    isDirty: Boolean,
    token: String,
    restUrl: String,
    lastActivityDate: String
  ) -> T): Query<T> = Query(1536952827, getAllPushRegistrations, driver, "DbPushRegistration.sq",
      "getAllPushRegistrations", "SELECT * FROM dbPushRegistration") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  override fun getAllPushRegistrations(): Query<DbPushRegistration> = getAllPushRegistrations { registrationId, userId, isDirty, token, restUrl, lastActivityDate ->
    DbPushRegistration(
      registrationId,
      userId,
      isDirty,
      token,
      restUrl,
      lastActivityDate
    )
  }

  /**
   * Returns a GetRegistrationQuery that keeps the id and binds it again on every execute, so a
   * re-run after a notification uses the same id.
   */
  override fun <T : Any> getRegistration(registrationId: String, mapper: (
    registrationId: String,
    userId: String,
    isDirty: Boolean,
    token: String,
    restUrl: String,
    lastActivityDate: String
  ) -> T): Query<T> = GetRegistrationQuery(registrationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  override fun getRegistration(registrationId: String): Query<DbPushRegistration> = getRegistration(registrationId) { registrationId_, userId, isDirty, token, restUrl, lastActivityDate ->
    DbPushRegistration(
      registrationId_,
      userId,
      isDirty,
      token,
      restUrl,
      lastActivityDate
    )
  }

  /**
   * INSERT OR REPLACE with positional VALUES, so a row that conflicts on a unique key is replaced,
   * and the bind order below must follow the table's column order.
   */
  override fun writePushRegistration(dbPushRegistration: DbPushRegistration) {
    driver.execute(271635384, """
        |INSERT OR REPLACE INTO dbPushRegistration
        |  VALUES (?, ?, ?, ?, ?, ?)
        """.trimMargin(), 6) {
          bindString(1, dbPushRegistration.registrationId)
          bindString(2, dbPushRegistration.userId)
          // Encodes true as 1L and false as 0L, matching the == 1L test used when rows are read.
          bindLong(3, if (dbPushRegistration.isDirty) 1L else 0L)
          bindString(4, dbPushRegistration.token)
          bindString(5, dbPushRegistration.restUrl)
          bindString(6, dbPushRegistration.lastActivityDate)
        }
    // Without this notification, observers of either query would keep results from before the
    // write.
    notifyQueries(271635384) { database.dbPushRegistrationQueries.getRegistration + database.dbPushRegistrationQueries.getAllPushRegistrations }
  }

  /**
   * If no row has this registrationId, nothing changes, but both query lists are still notified.
   */
  override fun updateLastActivityDate(lastActivityDate: String, registrationId: String) {
    driver.execute(2025263094, """
        |UPDATE dbPushRegistration
        |  SET lastActivityDate = ?
        |  WHERE registrationId = ?
        """.trimMargin(), 2) {
          bindString(1, lastActivityDate)
          bindString(2, registrationId)
        }
    notifyQueries(2025263094) { database.dbPushRegistrationQueries.getRegistration + database.dbPushRegistrationQueries.getAllPushRegistrations }
  }

  override fun updateDirtyByRegistrationId(isDirty: Boolean, registrationId: String) {
    driver.execute(-1877355814, """
        |UPDATE dbPushRegistration
        |  SET isDirty = ?
        |  WHERE registrationId = ?
        """.trimMargin(), 2) {
          bindLong(1, if (isDirty) 1L else 0L)
          bindString(2, registrationId)
        }
    notifyQueries(-1877355814) { database.dbPushRegistrationQueries.getRegistration + database.dbPushRegistrationQueries.getAllPushRegistrations }
  }

  /**
   * Updates every row that matches both userId and restUrl; for example, two registrations for the
   * same user on the same server are both updated.
   */
  override fun updateDirtyByUserIdAndUrl(
    isDirty: Boolean,
    userId: String,
    restUrl: String
  ) {
    driver.execute(-233407836, """
        |UPDATE dbPushRegistration
        |  SET isDirty = ?
        |  WHERE userId = ? AND restUrl = ?
        """.trimMargin(), 3) {
          bindLong(1, if (isDirty) 1L else 0L)
          bindString(2, userId)
          bindString(3, restUrl)
        }
    notifyQueries(-233407836) { database.dbPushRegistrationQueries.getRegistration + database.dbPushRegistrationQueries.getAllPushRegistrations }
  }

  override fun delete(registrationId: String) {
    driver.execute(-512355931, """
        |DELETE FROM dbPushRegistration
        |WHERE registrationId = ?
        """.trimMargin(), 1) {
          bindString(1, registrationId)
        }
    notifyQueries(-512355931) { database.dbPushRegistrationQueries.getRegistration + database.dbPushRegistrationQueries.getAllPushRegistrations }
  }

  /**
   * Sets the flag on rows whose token differs and never clears it; for example, with rows holding
   * tokens A and B, passing A marks only the B row, and the A row keeps its current flag.
   */
  override fun markNonMatchingTokensAsDirty(token: String) {
    driver.execute(967290467, """
        |UPDATE dbPushRegistration
        |  SET isDirty = 1
        |  WHERE token != ?
        """.trimMargin(), 1) {
          bindString(1, token)
        }
    notifyQueries(967290467) { database.dbPushRegistrationQueries.getRegistration + database.dbPushRegistrationQueries.getAllPushRegistrations }
  }

  /**
   * An inner class so that it uses the outer driver, and passing getRegistration to Query
   * registers its listeners in that list.
   */
  private inner class GetRegistrationQuery<out T : Any>(val registrationId: String, mapper: (SqlCursor) -> T) :
      Query<T>(getRegistration, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(275499125, """
    |SELECT * FROM dbPushRegistration
    |  WHERE registrationId = ?
    """.trimMargin(), 1) {
      bindString(1, registrationId)
    }

    override fun toString(): String = "DbPushRegistration.sq:getRegistration"
  }
}
