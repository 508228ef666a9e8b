/*
 * Converts board records between the app model BoardInfo and the database model DbBoardInfo by
 * copying each field across one to one. Its conversions are member extensions, so callers must run
 * them inside a with(transformer) block.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.conversion.toModel
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.project.data.LocationInfo
import com.atlassian.android.jira.core.features.project.data.local.DbBoardInfo
import com.atlassian.android.jira.core.features.project.data.local.DbLocation
import javax.inject.Inject

internal class LocalBoardSearchTransformer @Inject constructor() {

    fun DbBoardInfo.toAppModel(): BoardInfo =
        BoardInfo(
            id = id,
            type = type,
            name = name,
            self = self,
            moduleKey = moduleKey,
            location = location.toModel(),
            lastAccessed = lastAccessed,
            isNextGen = isNextGen
        )

    fun BoardInfo.toDbModel(): DbBoardInfo =
        DbBoardInfo(
            id = id,
            type = type,
            name = name,
            self = self,
            moduleKey = moduleKey,
            location = location.toDbModel(),
            lastAccessed = lastAccessed,
            isNextGen = isNextGen
        )

    /**
     * The location type is stored as its name string. Reading back relies on toModel from the
     * conversion package, not on a method in this class.
     */
    private fun LocationInfo.toDbModel(): DbLocation =
        DbLocation(
            type = type.name,
            id = id,
            key = key,
            name = name,
            avatarUrl = avatarUrl
        )
}
