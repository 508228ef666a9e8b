/*
 * Checks whether an item id appears in content, primary or secondary context items; tab items are
 * not searched.
 */
@file:JvmName("FieldOrderKt")

package com.atlassian.android.jira.core.features.issue.view.screen.data

const val DEV_SUMMARY_ITEM_ID = "devSummary"

fun FieldOrder.contains(id: String): Boolean =
    (contentItems.asSequence() + primaryContextItems.asSequence() + secondaryContextItems.asSequence())
        .any { it.id == id }
