/*
 * Maps REST quick-access responses to domain models, from a group down through its items to their
 * optional attributes. The group overload drives the others: it maps each item together with the
 * group's id, and each item maps its attributes only when they are present, leaving the domain
 * attributes null otherwise.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote

import com.atlassian.android.jira.core.features.home.tab.domain.Attributes
import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.QuickAccess

class RestQuickAccessTransformer {
    /**
     * map keeps the server's item order; an empty item list yields a group with no items.
     */
    fun toModel(restQuickAccess: RestQuickAccess) = QuickAccess(
        id = restQuickAccess.id,
        items = restQuickAccess.items.map { toModel(it, restQuickAccess.id) },
        name = restQuickAccess.name,
        viewAllTitle = restQuickAccess.viewAllTitle
    )

    // The item does not carry the id of its quick access group,
    // so it is passed in as the quickAccessId parameter
    fun toModel(
        restQuickAccessItem: RestQuickAccessItem,
        quickAccessId: String
    ) = Item(
        avatarUrl = restQuickAccessItem.avatarUrl,
        favourite = restQuickAccessItem.favourite,
        id = restQuickAccessItem.id,
        metadata = restQuickAccessItem.metadata,
        title = restQuickAccessItem.title,
        type = restQuickAccessItem.type,
        url = restQuickAccessItem.url,
        viewTimeAgo = restQuickAccessItem.viewTimeAgo,
        quickAccessId = quickAccessId,
        attributes = restQuickAccessItem.attributes?.let(::toModel)
    )

    /**
     * Copies each attribute field across one to one, with no defaults or conversion applied.
     */
    fun toModel(restQuickAccessAttributes: RestQuickAccessAttributes) = Attributes(
        containerId = restQuickAccessAttributes.containerId,
        containerName = restQuickAccessAttributes.containerName,
        nextgen = restQuickAccessAttributes.nextgen,
        parentType = restQuickAccessAttributes.parentType,
        projectKey = restQuickAccessAttributes.projectKey,
        projectType = restQuickAccessAttributes.projectType,
        projectId = restQuickAccessAttributes.projectId,
        queuesLabel = restQuickAccessAttributes.queuesLabel
    )
}
