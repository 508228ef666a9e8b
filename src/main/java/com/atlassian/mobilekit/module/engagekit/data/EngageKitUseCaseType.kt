/*
 * Selects which use case EngageKitData.makeUseCase builds; cancel and load take no input,
 * process-event carries a trigger and a consecutive-message limit, and start and stop carry a
 * message id.
 */
package com.atlassian.mobilekit.module.engagekit.data

import com.atlassian.mobilekit.module.engagekit.remote.Trigger

sealed class EngageKitUseCaseType {
    object CancelMessageUseCaseType : EngageKitUseCaseType()

    object LoadMessagesUseCaseType : EngageKitUseCaseType()

    data class ProcessEventUseCaseType(val event: Trigger, val maxConsecutiveMessages: Int) : EngageKitUseCaseType()

    data class StopMessageUseCaseType(val messageId: String) : EngageKitUseCaseType()

    data class StartMessageUseCaseType(val messageId: String) : EngageKitUseCaseType()
}
