package com.atlassian.jira.infrastructure.experimentsclient.discovery

/**
 * Counts how often the user did things in the app, and remembers which prompts they have seen.
 */
interface AppInteractionUseCase {

    suspend fun getInteractionCount(interaction: String): Int

    suspend fun incrementCount(interaction: String)

    suspend fun hasInteractionPromptBeenSeen(prompt: InteractionPrompt): Boolean

    suspend fun markInteractionPromptAsSeen(prompt: InteractionPrompt)
}
