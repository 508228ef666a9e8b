/*
 * Converts quick access data both ways between Room entities and domain models. The conversions
 * are extension functions declared inside the class, so callers must bring them into scope, for
 * example with transformer.run. Items are passed separately to the header conversion because the
 * entity holds only the id, name and view-all title. A queue category is stored as its categoryId.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.local

import com.atlassian.android.jira.core.features.board.data.QueueCategory
import com.atlassian.android.jira.core.features.home.data.local.DbQuickAccess
import com.atlassian.android.jira.core.features.home.data.local.DbQuickAccessAttributes
import com.atlassian.android.jira.core.features.home.data.local.DbQuickAccessItem
import com.atlassian.android.jira.core.features.home.domain.Attributes
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.QuickAccess
import javax.inject.Inject

class DbQuickAccessTransformer @Inject constructor() {

    fun DbQuickAccess.toModel(items: List<DbQuickAccessItem>) = QuickAccess(
        id,
        items.map { it.toModel() },
        name,
        viewAllTitle
    )

    /**
     * Arguments are positional and in a different order from the entity's fields, so changing
     * either constructor's parameter order silently swaps values.
     */
    fun DbQuickAccessItem.toModel() = Item(
        attributes?.toModel(),
        quickAccessId,
        avatarUrl,
        favourite,
        id,
        metadata,
        title,
        type,
        url,
        viewTimeAgo
    )

    fun DbQuickAccessAttributes.toModel() = Attributes(
        containerId,
        containerName,
        nextgen,
        parentType,
        projectKey,
        projectType,
        projectId,
        queuesLabel,
        QueueCategory.values().firstOrNull { it.categoryId == queuesCategory }
    )

    fun QuickAccess.toDb() = DbQuickAccess(id, name, viewAllTitle)

    /**
     * Here id comes first and viewTimeAgo comes before title, unlike the order in the domain Item.
     */
    fun Item.toDb() = DbQuickAccessItem(
        id,
        attributes?.toDb(),
        quickAccessId,
        avatarUrl,
        favourite,
        metadata,
        viewTimeAgo,
        title,
        type,
        url
    )

    fun Attributes.toDb() = DbQuickAccessAttributes(
        containerId,
        containerName,
        nextgen,
        parentType,
        projectKey,
        projectType,
        projectId,
        queuesLabel,
        queuesCategory?.categoryId
    )

}
