/*
 * Use case whose start applies Modifiers.processQueueForStopMessage to the EngageKitState store in
 * one modify call; it makes no remote request and takes no message id.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore

internal class QueueStopMessageUseCase(
    private val stateStore: StateStore<EngageKitState>
) : UseCase {
    override fun start() { stateStore.modify(Modifiers.processQueueForStopMessage()) }
}
