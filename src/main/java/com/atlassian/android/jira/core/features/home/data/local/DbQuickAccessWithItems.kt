/*
 * Room read model pairing one section with every quickAccessItem row whose quickAccessId matches
 * the section id.
 */
package com.atlassian.android.jira.core.features.home.data.local

import androidx.room.Embedded
import androidx.room.Relation

data class DbQuickAccessWithItems(
    @Embedded
    val quickAccess: DbQuickAccess,
    @Relation(
        parentColumn = "id",
        entityColumn = "quickAccessId"
    )
    val items: List<DbQuickAccessItem>
)
