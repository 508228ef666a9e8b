/*
 * Identifies a project-centric selection by board info, project id, or both.
 */
package com.atlassian.android.jira.core.features.project.data

data class ProjectCentricSelection(
    val boardInfo: BoardInfo?,
    val projectId: String?
) {
    init {
        // Construction throws IllegalArgumentException when both values are null.
        require(boardInfo != null || projectId != null) { "either board info or project id cannot be null" }
    }
}
