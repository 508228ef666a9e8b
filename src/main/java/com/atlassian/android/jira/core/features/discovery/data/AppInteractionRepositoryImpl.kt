/*
 * Adapts the DAO to the repository contract. It turns missing database rows into zero and decides
 * whether a prompt was seen by comparing its stored version with the prompt's current version.
 */
package com.atlassian.android.jira.core.features.discovery.data

import com.atlassian.android.jira.core.features.discovery.data.local.AppInteractionDao
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import javax.inject.Inject

class AppInteractionRepositoryImpl @Inject constructor(
    private val dao: AppInteractionDao
) : AppInteractionRepository {
    /**
     * A missing row yields 0, so an interaction with no stored count reads as never performed.
     */
    override suspend fun getInteractionCount(interaction: String): Int =
        dao.getInteractionCount(interaction) ?: 0

    override suspend fun incrementInteractionCount(interaction: String) =
        dao.incrementInteractionCount(interaction)

    /**
     * A missing stored version counts as 0. For example, a stored 2 against a currentVersion of 3
     * gives false, so raising currentVersion makes the prompt unseen again.
     */
    override suspend fun hasInteractionPromptBeenSeen(prompt: InteractionPrompt): Boolean =
        (dao.getLastSeenVersion(prompt.name) ?: 0) >= prompt.currentVersion

    override suspend fun markInteractionPromptAsSeen(prompt: InteractionPrompt) =
        dao.setLastSeenVersion(prompt.name, prompt.currentVersion)
}
