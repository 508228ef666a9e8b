/*
 * Declares suspending storage operations for counting how often each named interaction happened
 * and for tracking whether a prompt was seen at its current version.
 */
package com.atlassian.android.jira.core.features.discovery.data

import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt

interface AppInteractionRepository {
    suspend fun getInteractionCount(interaction: String): Int
    suspend fun incrementInteractionCount(interaction: String)

    suspend fun hasInteractionPromptBeenSeen(prompt: InteractionPrompt): Boolean
    suspend fun markInteractionPromptAsSeen(prompt: InteractionPrompt)
}
