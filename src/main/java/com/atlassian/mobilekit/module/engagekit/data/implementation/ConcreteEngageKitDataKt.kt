/*
 * Turns a stream of message status responses into remote use case runs. For each Starting or
 * Stopping response, it builds a use case from the matching factory with the message id and calls
 * start() on it. Stream errors are logged rather than thrown.
 */
@file:JvmName("ConcreteEngageKitDataKt")

package com.atlassian.mobilekit.module.engagekit.data.implementation

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StartMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StopMessageUseCase
import rx.Observable
import rx.Subscription

internal fun setupStatusChangeListener(
    statusObservable: Observable<MessageStatusResponse>,
    startFactory: (String) -> StartMessageUseCase,
    stopFactory: (String) -> StopMessageUseCase
): Subscription {
    // In RxJava an error ends the subscription, so after one is logged no later status change is
    // handled.
    return statusObservable.subscribe(
        { messageStatusResponse ->
            when (messageStatusResponse) {
                is MessageStatusResponse.Starting -> startFactory(messageStatusResponse.messageId).start()
                is MessageStatusResponse.Stopping -> stopFactory(messageStatusResponse.messageId).start()
            }
        },
        { error -> Sawyer.safe.e("ConcreteEngageKitData", "Engagekit: error on component readiness subscription", error) }
    )
}
