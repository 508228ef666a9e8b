/*
 * Local cache backed by the Room DAO, with DbQuickAccessTransformer for the conversions. Reading
 * loads the header together with its items in one DAO call and converts them to the domain model.
 * Saving converts the header and each item, then passes them all to the DAO in a single insert
 * call.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.local

import com.atlassian.android.jira.core.features.home.data.local.QuickAccessDao
import com.atlassian.android.jira.core.features.home.domain.QuickAccess
import javax.inject.Inject

class LocalQuickAccessDataSourceImpl @Inject constructor(
    private val dao: QuickAccessDao,
    private val transformer: DbQuickAccessTransformer
) : LocalQuickAccessDataSource {

    override suspend fun getQuickAccess(): QuickAccess? {
        val dbQuickAccessWithItems = dao.getQuickAccessWithItems()
        // A missing row gives null, which the repository treats as no cache.
        return dbQuickAccessWithItems?.run {
            // Items are sorted by viewTimeAgo in ascending order, so the stored row order does not
            // matter.
            transformer.run { quickAccess.toModel(items.sortedBy { it.viewTimeAgo }) }
        }
    }

    override suspend fun saveQuickAccess(quickAccess: QuickAccess) =
        dao.insertDbQuickAccessAndItems(
            transformer.run { quickAccess.toDb() },
            quickAccess.items.map {
                transformer.run { it.toDb() }
            }
        )

}
