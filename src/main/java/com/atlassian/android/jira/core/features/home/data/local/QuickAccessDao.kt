/*
 * Room access to the quick-access tables: one transactional write replaces a section and all
 * stored items, and one read loads a section with its items.
 */
package com.atlassian.android.jira.core.features.home.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface QuickAccessDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDbQuickAccess(dbQuickAccess: DbQuickAccess)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDbQuickAccessItem(dbQuickAccessItem: DbQuickAccessItem)

    /**
     * Runs in one transaction, so a failure part way leaves the earlier section and items in
     * place.
     */
    @Transaction
    suspend fun insertDbQuickAccessAndItems(dbQuickAccess: DbQuickAccess, items: List<DbQuickAccessItem>){
        insertDbQuickAccess(dbQuickAccess)
        // Deletes items of every section, so only the given items remain afterwards.
        clearQuickAccessItem()
        items.forEach {
            insertDbQuickAccessItem(it)
        }
    }

    @Query("DELETE FROM quickAccessItem")
    suspend fun clearQuickAccessItem()

    /**
     * Room loads the items with a second query, so the transaction keeps both reads consistent;
     * returns null on an empty table and the first row if several exist.
     */
    @Transaction
    @Query("SELECT * FROM quickAccess")
    suspend fun getQuickAccessWithItems(): DbQuickAccessWithItems?
}
