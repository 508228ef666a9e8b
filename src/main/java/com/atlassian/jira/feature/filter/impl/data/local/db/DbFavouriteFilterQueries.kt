/*
 * Stores the user's favourite filters: insertFilter writes one, deleteAll empties the table and
 * getFilters reads them all. Each write notifies the listeners of dbFavouriteFilter so that
 * queries built on the table run again.
 */
package com.atlassian.jira.feature.filter.impl.`data`.local.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import com.atlassian.android.jira.core.features.filter.DbFavouriteFilter
import kotlin.Any
import kotlin.String

/**
 * Transactions on the dbFavouriteFilter table.
 */
public class DbFavouriteFilterQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * id and name are read with non-null assertions, while owner may be null. The SELECT has no
   * ORDER BY, so SQLite returns the rows in no guaranteed order.
   */
  public fun <T : Any> getFilters(mapper: (
    id: String,
    name: String,
    owner: String?,
  ) -> T): Query<T> = Query(-1810395158, arrayOf("dbFavouriteFilter"), driver,
      "DbFavouriteFilter.sq", "getFilters", """
  |SELECT dbFavouriteFilter.id, dbFavouriteFilter.name, dbFavouriteFilter.owner
  |FROM dbFavouriteFilter
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)
    )
  }

  public fun getFilters(): Query<DbFavouriteFilter> = getFilters { id, name, owner ->
    DbFavouriteFilter(
      id,
      name,
      owner
    )
  }

  /**
   * On a uniqueness conflict the old row is replaced, rather than the insert failing.
   */
  public fun insertFilter(dbFavouriteFilter: DbFavouriteFilter) {
    driver.execute(934545014, """
        |INSERT OR REPLACE INTO dbFavouriteFilter(id, name, owner)
        |VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, dbFavouriteFilter.id)
          bindString(1, dbFavouriteFilter.name)
          bindString(2, dbFavouriteFilter.owner)
        }
    notifyQueries(934545014) { emit ->
      emit("dbFavouriteFilter")
    }
  }

  public fun deleteAll() {
    // The statement takes no parameters, so the count is 0.
    driver.execute(-284471503, """DELETE FROM dbFavouriteFilter""", 0)
    notifyQueries(-284471503) { emit ->
      emit("dbFavouriteFilter")
    }
  }
}
