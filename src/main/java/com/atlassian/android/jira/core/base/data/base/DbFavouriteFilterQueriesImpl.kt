/*
 * Gives SQLDelight access to the favourite-filter table. getFilters builds a query that reads
 * every row and maps it either to a caller-supplied type or to DbFavouriteFilter. The insert and
 * delete methods run SQL directly through the driver. After each write, notifyQueries tells every
 * query registered in the getFilters list to re-run, so anyone observing the filter list sees the
 * change.
 */
package com.atlassian.android.jira.core.base.data.base

import com.atlassian.android.jira.core.features.filter.DbFavouriteFilter
import com.atlassian.android.jira.core.features.filter.DbFavouriteFilterQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class DbFavouriteFilterQueriesImpl(
  private val database: AuthenticatedDelightDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DbFavouriteFilterQueries {
  /**
   * Holds the live getFilters queries that writes must notify; a copy-on-write list lets
   * notification iterate while queries are added or removed.
   */
  internal val getFilters: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position 0 to 2. A null id or name fails the non-null assertion and
   * throws, while owner may be null.
   */
  override fun <T : Any> getFilters(mapper: (
    id: String,
    name: String,
    owner: String?
  ) -> T): Query<T> = Query(-1810395158, getFilters, driver, "DbFavouriteFilter.sq", "getFilters",
      """
  |SELECT *
  |FROM dbFavouriteFilter
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)
    )
  }

  override fun getFilters(): Query<DbFavouriteFilter> = getFilters { id, name, owner ->
    DbFavouriteFilter(
      id,
      name,
      owner
    )
  }

  /**
   * Values bind positionally, so the table's column order must be id, name, owner.
   */
  override fun insertFilter(dbFavouriteFilter: DbFavouriteFilter) {
    driver.execute(934545014, """
        |INSERT OR REPLACE INTO dbFavouriteFilter
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
      bindString(1, dbFavouriteFilter.id)
      bindString(2, dbFavouriteFilter.name)
      bindString(3, dbFavouriteFilter.owner)
    }
    notifyQueries(934545014) { database.dbFavouriteFilterQueries.getFilters }
  }

  override fun deleteAll() {
    driver.execute(-284471503, """DELETE FROM dbFavouriteFilter""", 0)
    // Every registered filter query is notified, even when the table was already empty.
    notifyQueries(-284471503) { database.dbFavouriteFilterQueries.getFilters }
  }
}
