/*
 * Converts REST responses for queue categories and queue counts into data-layer models.
 * Conversions are member extensions, so callers need a transformer in scope, such as
 * with(transformer); parents map their children through the sibling toModel overloads.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import com.atlassian.android.jira.core.features.project.data.Categories
import com.atlassian.android.jira.core.features.project.data.Category
import com.atlassian.android.jira.core.features.project.data.NavItem
import com.atlassian.android.jira.core.features.project.data.Queue
import com.atlassian.android.jira.core.features.project.data.QueueCount
import com.atlassian.android.jira.core.features.project.data.QueueIssueCount

import javax.inject.Inject
import org.joda.time.DateTime

class RestCategoryTransformer @Inject constructor() {

    /**
     * Stamps the model with the local time of conversion, not a server time.
     */
    fun RestCategories.toModel(): Categories {
        return Categories(
            this.categories.map { it.toModel() },
            DateTime.now()
        )
    }

    /**
     * Queues keep their list order; an empty list yields a category without queues.
     */
    fun RestCategory.toModel(): Category {
        return Category(
            key = key,
            name = name,
            iconUrl = iconUrl,
            order = order,
            queues = queues.map { it.toModel() }
        )
    }

    /**
     * Arguments are positional, so their order must match the Queue constructor.
     */
    fun RestQueue.toModel(): Queue {
        return Queue(
            id,
            name,
            completeJql,
            columns,
            null
        )
    }

    /**
     * Also stamped with the local conversion time.
     */
    fun RestQueueCount.toModel(): QueueCount {
        return QueueCount(
            this.navItems.map { it.toModel() },
            DateTime.now()
        )
    }

    fun RestQueueIssueCount.toModel(): QueueIssueCount {
        return QueueIssueCount(
            this.id,
            this.issueCount
        )
    }

    fun RestNavItem.toModel(): NavItem {
        return NavItem(
            id = id,
            name = name,
            issueCount = issueCount
        )
    }

}
