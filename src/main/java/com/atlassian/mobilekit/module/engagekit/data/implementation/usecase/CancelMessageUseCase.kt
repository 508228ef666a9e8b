/*
 * Use case whose start applies the state function from Modifiers.processCancelMessage to the
 * shared EngageKitState store in one modify call, with no remote request.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore

internal class CancelMessageUseCase(
    private val stateStore: StateStore<EngageKitState>
) : UseCase {
    override fun start() { stateStore.modify(Modifiers.processCancelMessage()) }
}
