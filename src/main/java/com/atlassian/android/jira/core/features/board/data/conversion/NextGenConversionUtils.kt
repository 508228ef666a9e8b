/*
 * Holds status-category keys and a hierarchy constant for next-gen boards. It builds a board ARI
 * and maps a category key to a colour name.
 */
package com.atlassian.android.jira.core.features.board.data.conversion

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix

const val DONE = "done"
const val IN_PROGRESS = "indeterminate"
const val TO_DO = "new"

const val HIERARCHY_TYPE_CHILD = "CHILD"

fun getAri(boardId: Long, cloudId: String): Ari {
    // For example, boardId 42 becomes the resource id "42" with resource type "board".
    return Ari(AriPrefix.CLOUD, "jira-software", cloudId, "board", boardId.toString())
}

/**
 * Any key other than the three category constants falls back to medium-gray.
 */
fun getStatusCategoryColor(colorName: String): String =
    when (colorName) {
        IN_PROGRESS -> "yellow"
        DONE -> "green"
        TO_DO -> "blue-gray"
        else -> "medium-gray"
    }
