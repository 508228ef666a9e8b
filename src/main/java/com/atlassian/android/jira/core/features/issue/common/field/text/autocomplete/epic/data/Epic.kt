/*
 * Holds an epic's key, optional id, name, optional summary, completion flag and color; colorKey
 * reads the color's key directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

data class Epic(
    val key: String,
    val id: Long?,
    val name: String,
    val summary: String?,
    val color: EpicColor,
    val isDone: Boolean
) {
    val colorKey: String
        get() = color.key
}
