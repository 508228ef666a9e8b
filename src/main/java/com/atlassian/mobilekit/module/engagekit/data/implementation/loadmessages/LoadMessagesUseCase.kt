/*
 * Loads engagement messages from the remote service into the shared state store. It runs in two
 * steps: first a start-load change, then a change built from the fetch result.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LoadMessagesUseCase(private val stateStore: StateStore<EngageKitState>,
                                   private val remoteService: EngagementPlatformRemoteService) : UseCase{
    override fun start() {
        // start returns at once. The work runs in a GlobalScope coroutine, which no caller's
        // lifecycle cancels.
        GlobalScope.launch {
            startAsync()
        }
    }

    suspend fun startAsync() {
        // The start-load change goes in before the suspending fetch, so state shows loading while
        // the fetch waits.
        stateStore.modify(Modifiers.processStartLoad())
        val loadResult = remoteService.fetchMessages()
        stateStore.modify(Modifiers.processLoadMessages(loadResult))
    }
}
