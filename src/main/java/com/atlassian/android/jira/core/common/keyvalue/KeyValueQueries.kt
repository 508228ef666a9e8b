/*
 * Stores and reads string key/value rows in the keyValue table through a SqlDriver. The get and
 * getAll queries run their SQL only when executed and listen on the keyValue table name. Insert,
 * delete and deleteAll notify that name after writing, so live queries re-run. Mappers read column
 * 0 as the key and column 1 as the value.
 */
package com.atlassian.android.jira.core.common.keyvalue

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class KeyValueQueries(driver: SqlDriver) : TransacterImpl(driver) {
  /**
   * Reads columns by position; the !! throws NullPointerException if either column is null in the
   * row.
   */
  fun <T : Any> get(key: String, mapper: (key: String, value: String) -> T): Query<T> = GetQuery(key)
      { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  fun get(key: String): Query<KeyValue> = get(key) { key_, value_ ->
    KeyValue(
      key_,
      value_
    )
  }

  fun <T : Any> getAll(keys: Collection<String>, mapper: (key: String, value: String) -> T): Query<T> = GetAllQuery(keys) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  fun getAll(keys: Collection<String>): Query<KeyValue> = getAll(keys) { key, value_ ->
    KeyValue(
      key,
      value_
    )
  }

  fun insert(keyValue: KeyValue) {
    // A fixed identifier lets the driver reuse the prepared statement; OR REPLACE turns a conflict
    // on a unique column into an overwrite of the old row.
    driver.execute(-180_784_423, """INSERT OR REPLACE INTO keyValue (key, value) VALUES (?, ?)""",
        2) {
      bindString(0, keyValue.key)
      bindString(1, keyValue.value_)
    }
    notifyQueries(-180_784_423) { emit ->
      emit("keyValue")
    }
  }

  fun delete(key: String) {
    driver.execute(-332_450_357, """DELETE FROM keyValue WHERE key = ?""", 1) {
      bindString(0, key)
    }
    notifyQueries(-332_450_357) { emit ->
      emit("keyValue")
    }
  }

  fun deleteAll(keys: Collection<String>) {
    // For three keys this gives a parenthesised list of three placeholders, matching the count
    // passed to execute.
    val keysIndexes = createArguments(count = keys.size)
    // The identifier is null because the SQL text changes with the key count, so no single
    // prepared statement fits every call.
    driver.execute(null, """DELETE FROM keyValue WHERE key IN $keysIndexes""", keys.size) {
      keys.forEachIndexed { index, keys_ ->
        bindString(index, keys_)
      }
    }
    notifyQueries(166_065_110) { emit ->
      emit("keyValue")
    }
  }

  private inner class GetAllQuery<out T : Any>(
    val keys: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("keyValue", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("keyValue", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Rebuilt on each execute from the current keys, then bound in iteration order so
      // placeholder i gets the i-th key.
      val keysIndexes = createArguments(count = keys.size)
      return driver.executeQuery(null, """SELECT keyValue.key, keyValue.value FROM keyValue WHERE key IN $keysIndexes""",
          mapper, keys.size) {
        keys.forEachIndexed { index, keys_ ->
          bindString(index, keys_)
        }
      }
    }

    override fun toString(): String = "KeyValue.sq:getAll"
  }

  private inner class GetQuery<out T : Any>(
    val key: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("keyValue", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("keyValue", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_177_300_170, """SELECT keyValue.key, keyValue.value FROM keyValue WHERE key = ?""",
        mapper, 1) {
      bindString(0, key)
    }

    override fun toString(): String = "KeyValue.sq:get"
  }
}
