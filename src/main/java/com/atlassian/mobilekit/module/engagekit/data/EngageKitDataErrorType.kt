/*
 * Closed set of data-layer failure categories. Only RemoteServiceError carries data, the wrapped
 * cause; the rest are singletons compared by identity and split between invalid messages and
 * messages in the wrong state for starting, stopping, queueing or cancelling.
 */
package com.atlassian.mobilekit.module.engagekit.data

sealed class EngageKitDataErrorType {
    data class RemoteServiceError(val error: Throwable) : EngageKitDataErrorType()

    object ProcessingInvalidMessage : EngageKitDataErrorType()

    object StartingInvalidMessage : EngageKitDataErrorType()

    object StartingMessageInInvalidState : EngageKitDataErrorType()

    object StoppingInvalidMessage : EngageKitDataErrorType()

    object StoppingMessageInInvalidState : EngageKitDataErrorType()

    object QueueStartingMessageInInvalidState : EngageKitDataErrorType()

    object QueueStoppingMessageInInvalidState : EngageKitDataErrorType()

    object CancellingInvalidMessage : EngageKitDataErrorType()

    object CancellingMessageInInvalidState : EngageKitDataErrorType()

    object InvalidStateFound : EngageKitDataErrorType()

    object UnknownError : EngageKitDataErrorType()
}
