/*
 * Converts the field order model to its database form and back. Writing stores the item type and
 * context category enums as their typeValue and categoryValue. Reading looks those values up again
 * and maps any value with no matching constant to UNKNOWN rather than failing. Reading also stamps
 * the rebuilt FieldOrder with the current time from the DateTimeProvider.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data

import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbContextItemsCategory
import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbFieldOrder
import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbItem
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.presentation.utils.toDateTime
import com.atlassian.android.jira.core.features.issue.view.screen.data.Category
import com.atlassian.android.jira.core.features.issue.view.screen.data.ContextItemsCategory
import com.atlassian.android.jira.core.features.issue.view.screen.data.FieldOrder
import com.atlassian.android.jira.core.features.issue.view.screen.data.Item
import com.atlassian.android.jira.core.features.issue.view.screen.data.Type

/***************** MODEL TO DB CONVERSION ******************/

fun FieldOrder.toDb() = DbFieldOrder(
    contentItems.map { it.toItemDb() },
    contextItemsCategories.map { it.toDb() }
)

fun Item.toItemDb() = DbItem(
    type.typeValue,
    id
)

fun ContextItemsCategory.toDb() = DbContextItemsCategory(
    category.categoryValue,
    items.map { it.toItemDb() },
    name
)

/***************** DB TO MODEL CONVERSION ******************/

fun DbFieldOrder.toModel(dateTimeProvider: DateTimeProvider) = FieldOrder(
    contentItems.map { it.toModel() },
    contextItemsCategories.map { it.toModel() },
    dateTimeProvider.now().toDateTime(),
)

/**
 * A stored category value that matches no constant becomes Category.UNKNOWN, so writing this model
 * back stores UNKNOWN's value instead of the original one.
 */
fun DbContextItemsCategory.toModel() = ContextItemsCategory(
    Category.values().firstOrNull { it.categoryValue == this.category } ?: Category.UNKNOWN,
    items.map { it.toModel() },
    name
)

/**
 * As with categories, an unrecognised stored type becomes Type.UNKNOWN, and addItems later ignores
 * such items.
 */
fun DbItem.toModel() = Item(
    Type.values().firstOrNull { it.typeValue == type } ?: Type.UNKNOWN,
    id
)
