/*
 * Declares suspending retrieval of a project's components by id or key.
 */
package com.atlassian.android.jira.core.features.search.component.data

internal interface ComponentRepository {

    suspend fun getComponents(projectIdOrKey: String): List<Component>
}
