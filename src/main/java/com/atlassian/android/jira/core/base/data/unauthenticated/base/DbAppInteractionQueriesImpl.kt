/*
 * Stores and reads two kinds of per-key data in SQLite through a SqlDriver: interaction counts and
 * the last version at which a prompt was seen. Read methods return Query objects whose execute
 * runs a parameterised SELECT and whose mapper turns column 0 into an Int. Each Query joins one of
 * two shared lists. Each write runs its SQL and then calls notifyQueries with the list it affects,
 * so listeners on those queries re-run.
 */
package com.atlassian.android.jira.core.base.data.unauthenticated.base

import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteraction
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbAppInteractionQueriesImpl(
    private val database: DelightDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), DbAppInteractionQueries {
    /**
     * Queries made by getInteractionCount join this list, and writes that change counts notify it.
     */
    internal val getInteractionCount: MutableList<Query<*>> = copyOnWriteList()

    internal val getLastSeenVersionForPrompt: MutableList<Query<*>> = copyOnWriteList()

    override fun getInteractionCount(interactionKey: String): Query<Int> {
        // The mapper reads column 0 as a Long and narrows it to Int; the !! throws if the stored
        // value is NULL.
        return GetInteractionCountQuery(interactionKey) { cursor ->
            cursor.getLong(0)!!.toInt()
        }
    }

    override fun getLastSeenVersionForPrompt(promptKey: String): Query<Int> {
        return GetLastSeenVersionForPromptQuery(promptKey) { cursor ->
            cursor.getLong(0)!!.toInt()
        }
    }

    override fun writeAppInteraction(dbAppInteraction: DbAppInteraction) {
        // Values bind by position, interaction_key then count. Writing count 7 for an existing key
        // replaces the row rather than adding to it.
        driver.execute(-1755735404, """INSERT OR REPLACE INTO dbAppInteraction
        |VALUES (?, ?)""".trimMargin(), 2) {
            bindString(1, dbAppInteraction.interaction_key)
            bindLong(2, dbAppInteraction.count.toLong())
        }
        notifyQueries(-1755735404) { database.dbAppInteractionQueries.getInteractionCount }
    }

    override fun incrementInteractionCount(interactionKey: String) {
        // These two statements act as an upsert. A missing key is first inserted with count 0 and
        // then raised, so the first call stores 1 and a key at 4 becomes 5.
        driver.execute(-1607817215, """INSERT OR IGNORE INTO dbAppInteraction(interaction_key, count)
    |  VALUES (?, 0)""".trimMargin(), 1) {
            bindString(1, interactionKey)
        }
        driver.execute(-1607817214, """UPDATE dbAppInteraction
    |  SET count = count + 1
    |  WHERE interaction_key = ?""".trimMargin(), 1) {
            bindString(1, interactionKey)
        }
        notifyQueries(2076536912) { database.dbAppInteractionQueries.getInteractionCount }
    }

    override fun writeAppInteractionPrompt(promptKey: String, lastSeenVersion: Int) {
        // The update runs first and sets the new last_seen_version on an existing row; the insert
        // then supplies the row when none matched. Setting prompt_key to the bound key leaves the
        // key as it was.
        driver.execute(-650983735, """UPDATE dbAppInteractionPrompt
    |  SET prompt_key = ?,
    |      last_seen_version = ?
    |  WHERE prompt_key = ?""".trimMargin(), 3) {
            bindString(1, promptKey)
            bindLong(2, lastSeenVersion.toLong())
            bindString(3, promptKey)
        }
        driver.execute(-650983734, """INSERT OR IGNORE INTO dbAppInteractionPrompt(prompt_key, last_seen_version)
    |  VALUES (?, ?)""".trimMargin(), 2) {
            bindString(1, promptKey)
            bindLong(2, lastSeenVersion.toLong())
        }
        // Only the prompt list is notified, since dbAppInteraction is not touched here.
        notifyQueries(-1806261992) { database.dbAppInteractionQueries.getLastSeenVersionForPrompt }
    }

    private inner class GetInteractionCountQuery<out T : Any>(
        val interactionKey: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getInteractionCount, mapper) {
        override fun execute(): SqlCursor {
            // The key is captured when the query is made, so each re-run after a notification
            // reads current rows for that same key.
            return driver.executeQuery(-666627785, """SELECT count FROM dbAppInteraction
    |WHERE interaction_key = ?""".trimMargin(), 1) {
                bindString(1, interactionKey)
            }
        }

        override fun toString(): String = "DbAppInteraction.sq:getInteractionCount"
    }

    private inner class GetLastSeenVersionForPromptQuery<out T : Any>(
        val promptKey: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getLastSeenVersionForPrompt, mapper) {
        override fun execute(): SqlCursor {
            return driver.executeQuery(-948407552, """SELECT last_seen_version FROM dbAppInteractionPrompt
    |WHERE prompt_key = ?""".trimMargin(), 1) {
                bindString(1, promptKey)
            }
        }

        override fun toString(): String = "DbAppInteraction.sq:getLastSeenVersionForPrompt"
    }
}
