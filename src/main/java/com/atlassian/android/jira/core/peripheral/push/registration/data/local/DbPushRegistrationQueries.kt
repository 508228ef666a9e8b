/*
 * Reads and writes the dbPushRegistration table through a SqlDriver. The read methods return Query
 * objects that run their SELECT each time they are executed and re-run for listeners subscribed to
 * the table. Every write runs its SQL and then notifies listeners on the table name, so observing
 * queries refresh even when an unrelated row changed. The dirty flag can be set per registration,
 * per user, per user and site, or for all rows whose token differs from a given one.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class DbPushRegistrationQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * The mapper receives the columns in SELECT order, and each value is asserted non-null, so a
   * NULL in any column throws NullPointerException during mapping.
   */
  public fun <T : Any> getAllPushRegistrations(mapper: (
    registrationId: String,
    userId: String,
    isDirty: Boolean,
    token: String,
    restUrl: String,
    lastActivityDate: String,
    privateUrl: String
  ) -> T): Query<T> = Query(1_536_952_827, arrayOf("dbPushRegistration"), driver,
      "DbPushRegistration.sq", "getAllPushRegistrations",
      "SELECT dbPushRegistration.registrationId, dbPushRegistration.userId, dbPushRegistration.isDirty, dbPushRegistration.token, dbPushRegistration.restUrl, dbPushRegistration.lastActivityDate, dbPushRegistration.privateUrl FROM dbPushRegistration")
      { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getBoolean(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  /**
   * Adapts the generic form by building a DbPushRegistration from the seven columns.
   */
  public fun getAllPushRegistrations(): Query<DbPushRegistration> = getAllPushRegistrations { registrationId, userId, isDirty, token, restUrl, lastActivityDate, privateUrl ->
    DbPushRegistration(
      registrationId,
      userId,
      isDirty,
      token,
      restUrl,
      lastActivityDate,
      privateUrl
    )
  }

  /**
   * Uses its own Query subclass so that the registrationId parameter is bound on every execution.
   */
  public fun <T : Any> getRegistration(registrationId: String, mapper: (
    registrationId: String,
    userId: String,
    isDirty: Boolean,
    token: String,
    restUrl: String,
    lastActivityDate: String,
    privateUrl: String
  ) -> T): Query<T> = GetRegistrationQuery(registrationId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getBoolean(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  public fun getRegistration(registrationId: String): Query<DbPushRegistration> = getRegistration(registrationId) { registrationId_, userId, isDirty, token, restUrl, lastActivityDate, privateUrl ->
    DbPushRegistration(
      registrationId_,
      userId,
      isDirty,
      token,
      restUrl,
      lastActivityDate,
      privateUrl
    )
  }

  /**
   * INSERT OR REPLACE deletes any row that clashes on a uniqueness constraint before inserting, so
   * writing an existing registration overwrites all of its columns.
   */
  public fun writePushRegistration(dbPushRegistration: DbPushRegistration): Unit {
    driver.execute(271_635_384,
        """
    |INSERT OR REPLACE INTO dbPushRegistration (registrationId, userId, isDirty, token, restUrl, lastActivityDate, privateUrl)
    |  VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      // Bind indexes start at 0 and follow the column list order above, which must stay in step
      // with the constructor order of DbPushRegistration.
      bindString(0, dbPushRegistration.registrationId)
      bindString(1, dbPushRegistration.userId)
      bindBoolean(2, dbPushRegistration.isDirty)
      bindString(3, dbPushRegistration.token)
      bindString(4, dbPushRegistration.restUrl)
      bindString(5, dbPushRegistration.lastActivityDate)
      bindString(6, dbPushRegistration.privateUrl)
    }
    // Listeners are notified only after the statement has run, so refreshed queries see the new
    // row.
    notifyQueries(271_635_384) { emit ->
      emit("dbPushRegistration")
    }
  }

  /**
   * When no row has this registrationId the update changes nothing, but listeners are still
   * notified.
   */
  public fun updateLastActivityDate(lastActivityDate: String, registrationId: String): Unit {
    driver.execute(2_025_263_094,
        """
    |UPDATE dbPushRegistration
    |  SET lastActivityDate = ?
    |  WHERE registrationId = ?
    """.trimMargin(), 2) {
      bindString(0, lastActivityDate)
      bindString(1, registrationId)
    }
    notifyQueries(2_025_263_094) { emit ->
      emit("dbPushRegistration")
    }
  }

  public fun updateDirtyByRegistrationId(isDirty: Boolean, registrationId: String): Unit {
    driver.execute(-1_877_355_814,
        """
    |UPDATE dbPushRegistration
    |  SET isDirty = ?
    |  WHERE registrationId = ?
    """.trimMargin(), 2) {
      bindBoolean(0, isDirty)
      bindString(1, registrationId)
    }
    notifyQueries(-1_877_355_814) { emit ->
      emit("dbPushRegistration")
    }
  }

  /**
   * Affects every registration of the user, whatever restUrl it belongs to.
   */
  public fun updateDirtyByUserId(isDirty: Boolean, userId: String): Unit {
    driver.execute(36_757_356,
        """
    |UPDATE dbPushRegistration
    |    SET isDirty = ?
    |    WHERE userId = ?
    """.trimMargin(), 2) {
      bindBoolean(0, isDirty)
      bindString(1, userId)
    }
    notifyQueries(36_757_356) { emit ->
      emit("dbPushRegistration")
    }
  }

  /**
   * Changes the flag on the registrations of the user at one site only.
   */
  public fun updateDirtyByUserIdAndUrl(
    isDirty: Boolean,
    userId: String,
    restUrl: String,
  ): Unit {
    // Only rows that match both the user and the restUrl are changed, so the same user's
    // registrations at other sites are left alone.
    driver.execute(-201_029_153,
        """
    |UPDATE dbPushRegistration
    |    SET isDirty = ?
    |    WHERE userId = ? AND restUrl = ?
    """.trimMargin(), 3) {
      bindBoolean(0, isDirty)
      bindString(1, userId)
      bindString(2, restUrl)
    }
    notifyQueries(-201_029_153) { emit ->
      emit("dbPushRegistration")
    }
  }

  public fun delete(registrationId: String): Unit {
    driver.execute(-512_355_931, """
    |DELETE FROM dbPushRegistration
    |WHERE registrationId = ?
    """.trimMargin(), 1) {
      bindString(0, registrationId)
    }
    notifyQueries(-512_355_931) { emit ->
      emit("dbPushRegistration")
    }
  }

  /**
   * For example, with token "B" and rows holding tokens "A" and "B", only the "A" row is set
   * dirty; rows that already hold the given token keep whatever flag they had and are not cleared.
   */
  public fun markNonMatchingTokensAsDirty(token: String): Unit {
    driver.execute(967_290_467,
        """
    |UPDATE dbPushRegistration
    |  SET isDirty = 1
    |  WHERE token != ?
    """.trimMargin(), 1) {
      bindString(0, token)
    }
    notifyQueries(967_290_467) { emit ->
      emit("dbPushRegistration")
    }
  }

  /**
   * Holds the bound registrationId so that every execution and re-run after a notification queries
   * the same row key.
   */
  private inner class GetRegistrationQuery<out T : Any>(
    public val registrationId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Subscription is per table rather than per row, so a write to any registration re-triggers
     * this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("dbPushRegistration", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("dbPushRegistration", listener = listener)
    }

    /**
     * Runs a new SELECT on every call and binds registrationId as the only parameter; the mapper
     * passed in decides how many result rows it reads.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(275_499_125,
        """
    |SELECT dbPushRegistration.registrationId, dbPushRegistration.userId, dbPushRegistration.isDirty, dbPushRegistration.token, dbPushRegistration.restUrl, dbPushRegistration.lastActivityDate, dbPushRegistration.privateUrl FROM dbPushRegistration
    |  WHERE registrationId = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, registrationId)
    }

    override fun toString(): String = "DbPushRegistration.sq:getRegistration"
  }
}
