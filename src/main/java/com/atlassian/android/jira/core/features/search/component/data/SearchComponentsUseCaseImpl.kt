/*
 * Fetches every component of the project, then filters them by name locally.
 */
package com.atlassian.android.jira.core.features.search.component.data

import javax.inject.Inject
import kotlin.text.isBlank
import kotlin.text.contains

internal class SearchComponentsUseCaseImpl @Inject constructor(
    private val componentRepository: ComponentRepository,
) : SearchComponentsUseCase {

    override suspend fun execute(projectIdOrKey: String, query: String): List<Component> {
        return componentRepository.getComponents(projectIdOrKey).filter {
            // A blank query keeps all components; otherwise matching is a case-insensitive
            // substring test, so "ui" matches "Mobile UI".
            query.isBlank() || it.name.contains(query, ignoreCase = true)
        }
    }
}
