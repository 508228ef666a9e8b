/*
 * Groups a named list of Item values under an id, with a view-all title.
 */
package com.atlassian.android.jira.core.features.home.domain

data class QuickAccess(
    val id: String,
    val items: List<Item>,
    val name: String,
    val viewAllTitle: String
)
