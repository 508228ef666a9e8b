/*
 * Allows favouriting for projects and all-projects items only when their project is not private;
 * any other item always allows it.
 */
package com.atlassian.android.jira.core.features.project.presentation

internal fun ProjectsLineItem.ContentItem.hasFavEditPermission() = when (this) {
    is ProjectsLineItem.ContentItem.AllProjectItem -> !project.isPrivate
    is ProjectsLineItem.ContentItem.ProjectItem -> !project.isPrivate
    else -> true
}
