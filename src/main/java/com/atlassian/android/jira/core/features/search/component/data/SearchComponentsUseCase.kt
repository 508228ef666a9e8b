/*
 * Contract for finding a project's components whose names match a text query.
 */
package com.atlassian.android.jira.core.features.search.component.data

interface SearchComponentsUseCase {

    suspend fun execute(projectIdOrKey: String, query: String): List<Component>
}
