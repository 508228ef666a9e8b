/*
 * Starts a message on the engagement platform and keeps the EngageKitState store in step: one
 * state update before the request, then one built from the request's result.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal open class StartMessageUseCase(
    private val stateStore: StateStore<EngageKitState>,
    private val remoteService: EngagementPlatformRemoteService,
    private val messageId: String
) : UseCase {

    override fun start() {
        // Fire-and-forget launch in GlobalScope, so start returns before either state update runs.
        GlobalScope.launch { startAsync() }
    }

    /**
     * Callers already in a coroutine can call this directly to wait for both updates.
     */
    suspend fun startAsync() {
        stateStore.modify(Modifiers.processStartMessage())
        val result = remoteService.startMessage(messageId)
        stateStore.modify(Modifiers.processStartAPIResult(result))
    }
}
