/*
 * Tests whether an id equals the wrapped item's id, never matching the id "header".
 */
package com.atlassian.android.jira.core.features.project.presentation

internal class ProjectIdMatcher(private val item: ProjectsLineItem) : (String) -> Boolean {
    override fun invoke(id: String): Boolean {
        return id != "header" && id == item.id
    }
}
