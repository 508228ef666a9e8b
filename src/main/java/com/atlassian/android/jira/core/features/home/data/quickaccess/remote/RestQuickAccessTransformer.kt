/*
 * Converts REST quick-access responses into domain models, mostly by copying fields one for one.
 * The section-level toModel maps every item through the item overload and passes down the
 * section's own id, so each Item records which QuickAccess it came from. An item's attributes go
 * through the attributes overload when present and stay null when absent.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

import com.atlassian.android.jira.core.features.board.data.QueueCategory
import com.atlassian.android.jira.core.features.home.domain.Attributes
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.QuickAccess
import javax.inject.Inject

class RestQuickAccessTransformer @Inject constructor() {

    fun toModel(restQuickAccess: RestQuickAccess): QuickAccess {
        return with(restQuickAccess) {
            QuickAccess(
                id = id,
                items = items.map { toModel(it, id) },
                name = name,
                viewAllTitle = viewAllTitle
            )
        }
    }

    fun toModel(
        restQuickAccessItem: RestQuickAccessItem,
        quickAccessId: String
    ): Item =
        with(restQuickAccessItem) {
            Item(
                attributes = attributes?.run { toModel(this) },
                quickAccessId = quickAccessId,
                avatarUrl = avatarUrl,
                favourite = favourite,
                id = id,
                metadata = metadata,
                title = title,
                type = type,
                url = url,
                viewTimeAgo = viewTimeAgo
            )
        }

    fun toModel(restQuickAccessAttributes: RestQuickAccessAttributes): Attributes {
        return with(restQuickAccessAttributes) {
            // queuesCategory is matched against each QueueCategory constant's categoryId; an id
            // that matches no constant gives a null category rather than an error.
            Attributes(
                containerId = containerId,
                containerName = containerName,
                nextgen = nextgen,
                parentType = parentType,
                projectKey = projectKey,
                projectType = projectType,
                projectId = projectId,
                queuesLabel = queuesLabel,
                queuesCategory = QueueCategory.values().find { it.categoryId == queuesCategory }
            )
        }
    }
}
