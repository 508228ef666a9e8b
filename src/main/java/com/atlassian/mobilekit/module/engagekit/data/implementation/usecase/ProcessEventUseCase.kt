/*
 * Use case that feeds one trigger event into the EngageKitState store: start passes the event and
 * maxConsecutiveMessages to Modifiers.processEvent and applies the returned function with a single
 * modify call.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.usecase

import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.Modifiers
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

internal class ProcessEventUseCase(
    private val stateStore: StateStore<EngageKitState>,
    private val event: Trigger,
    private val maxConsecutiveMessages: Int
) : UseCase {
    override fun start() { stateStore.modify(Modifiers.processEvent(event, maxConsecutiveMessages)) }
}
