/*
 * Stores and reads per-key interaction counts and per-prompt last-seen versions in two SQLite
 * tables through a SQLDelight driver. Each read method returns a Query whose listeners are
 * registered under its table's name. Each write method calls notifyQueries with that same table
 * name after its statements run, so live queries on that table re-execute. Writes that need two
 * statements run them inside transaction, so the pair is applied together.
 */
package com.atlassian.android.jira.core.features.discovery.data.local

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class DbAppInteractionQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Builds the query lazily: SQL only runs when the caller executes the returned Query, and the
   * mapper reads column 0 of each row as a Long.
   */
  public fun getInteractionCount(interactionKey: String): Query<Long> =
      GetInteractionCountQuery(interactionKey) { cursor ->
    cursor.getLong(0)!!
  }

  public fun getLastSeenVersionForPrompt(promptKey: String): Query<Long> =
      GetLastSeenVersionForPromptQuery(promptKey) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * INSERT OR REPLACE resolves a conflict by deleting the old row and inserting this one, so the
   * stored count becomes exactly the given value rather than being added to.
   */
  public fun writeAppInteraction(dbAppInteraction: DbAppInteraction) {
    driver.execute(-1755735404, """
        |INSERT OR REPLACE INTO dbAppInteraction (interaction_key, count)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, dbAppInteraction.interaction_key)
          bindLong(1, dbAppInteraction.count)
        }
    notifyQueries(-1755735404) { emit ->
      emit("dbAppInteraction")
    }
  }

  public fun incrementInteractionCount(interactionKey: String) {
    // The zero-row insert comes first so the UPDATE always has a row to change. For a new key, the
    // row goes to 0 and then to 1; for an existing key with count 3, the insert is ignored and the
    // count becomes 4.
    transaction {
      driver.execute(-1607817215, """
          |INSERT OR IGNORE INTO dbAppInteraction(interaction_key, count)
          |  VALUES (?, 0)
          """.trimMargin(), 1) {
        bindString(0, interactionKey)
      }
      driver.execute(-1607817214, """
          |UPDATE dbAppInteraction
          |  SET count = count + 1
          |  WHERE interaction_key = ?
          """.trimMargin(), 1) {
        bindString(0, interactionKey)
      }
    }
    // Runs after the transaction block, so listeners are told about the change only once both
    // statements have been applied.
    notifyQueries(2076536912) { emit ->
      emit("dbAppInteraction")
    }
  }

  public fun writeAppInteractionPrompt(promptKey: String, lastSeenVersion: Long) {
    // The UPDATE refreshes an existing row for the key. INSERT OR IGNORE then adds a row when none
    // existed, and it is a no-op when it conflicts with a constraint.
    transaction {
      driver.execute(-650983735, """
          |UPDATE dbAppInteractionPrompt
          |  SET prompt_key = ?,
          |      last_seen_version = ?
          |  WHERE prompt_key = ?
          """.trimMargin(), 3) {
        bindString(0, promptKey)
        bindLong(1, lastSeenVersion)
        bindString(2, promptKey)
      }
      driver.execute(-650983734, """
          |INSERT OR IGNORE INTO dbAppInteractionPrompt(prompt_key, last_seen_version)
          |  VALUES (?, ?)
          """.trimMargin(), 2) {
        bindString(0, promptKey)
        bindLong(1, lastSeenVersion)
      }
    }
    notifyQueries(-1806261992) { emit ->
      emit("dbAppInteractionPrompt")
    }
  }

  private inner class GetLastSeenVersionForPromptQuery<out T : Any>(
    public val promptKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listening on the dbAppInteractionPrompt table name ties this query to the notifyQueries call
     * in writeAppInteractionPrompt.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("dbAppInteractionPrompt", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbAppInteractionPrompt", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-948407552, """
    |SELECT last_seen_version FROM dbAppInteractionPrompt
    |WHERE prompt_key = ?
    """.trimMargin(), mapper, 1) {
      // Index 0 binds the only placeholder; the 1 passed to executeQuery is that parameter count.
      bindString(0, promptKey)
    }

    override fun toString(): String = "DbAppInteraction.sq:getLastSeenVersionForPrompt"
  }

  private inner class GetInteractionCountQuery<out T : Any>(
    public val interactionKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registered under dbAppInteraction, so both writeAppInteraction and incrementInteractionCount
     * trigger a re-run.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("dbAppInteraction", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("dbAppInteraction", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-666627785, """
    |SELECT count FROM dbAppInteraction
    |WHERE interaction_key = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, interactionKey)
    }

    override fun toString(): String = "DbAppInteraction.sq:getInteractionCount"
  }
}
