/*
 * Models the rows of the project settings screen. Name, key and avatar carry a value and a
 * LineItemState that defaults to VIEW; the delete row has neither. Each id is fixed in the class
 * body, so it is left out of data-class equality.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

sealed class ProjectSettingsLineItem {
    abstract val id: String

    data class ProjectName(
        val name: String,
        val state: LineItemState = LineItemState.VIEW
    ) : ProjectSettingsLineItem() {
        override val id: String = "project_name"
    }

    data class ProjectKey(val key: String, val state: LineItemState = LineItemState.VIEW) : ProjectSettingsLineItem() {
        override val id: String = "project_key"
    }

    data class ProjectAvatar(
        val avatar: String,
        val state: LineItemState = LineItemState.VIEW
    ) : ProjectSettingsLineItem() {
        override val id: String = "avatar_key"
    }

    object ProjectDelete : ProjectSettingsLineItem() {
        override val id: String = "delete_key"
    }
}
