/*
 * Exposes the repository through the experiments client's AppInteractionUseCase interface. Count
 * calls pass straight through. Prompt calls turn that module's prompt type into the local
 * InteractionPrompt by looking it up by name before reaching the repository.
 */
package com.atlassian.android.jira.core.features.discovery.data

import com.atlassian.jira.infrastructure.experimentsclient.discovery.AppInteractionUseCase
import com.atlassian.jira.infrastructure.experimentsclient.discovery.InteractionPrompt as UseCaseInteractionPrompt
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import javax.inject.Inject

class AppInteractionUseCaseImpl @Inject constructor(
    private val repository: AppInteractionRepository
) : AppInteractionUseCase {
    override suspend fun getInteractionCount(interaction: String): Int =
        repository.getInteractionCount(interaction)

    override suspend fun incrementCount(interaction: String) =
        repository.incrementInteractionCount(interaction)

    /**
     * The conversion goes by name only, so every prompt name the use-case type can carry must also
     * resolve through the local InteractionPrompt.valueOf. Otherwise this check and
     * markInteractionPromptAsSeen cannot map the prompt.
     */
    override suspend fun hasInteractionPromptBeenSeen(prompt: UseCaseInteractionPrompt): Boolean =
        repository.hasInteractionPromptBeenSeen(InteractionPrompt.valueOf(prompt.name))

    override suspend fun markInteractionPromptAsSeen(prompt: UseCaseInteractionPrompt) =
        repository.markInteractionPromptAsSeen(InteractionPrompt.valueOf(prompt.name))
}
