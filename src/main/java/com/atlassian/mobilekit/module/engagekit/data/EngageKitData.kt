/*
 * Data layer contract: builds runnable use cases from a type and exposes Rx streams for components
 * ready to start, message load state and errors.
 */
package com.atlassian.mobilekit.module.engagekit.data

import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import rx.Observable

interface EngageKitData {
    fun makeUseCase(useCaseType: EngageKitUseCaseType): UseCase

    fun makeObservableForReadyToStartComponent(): Observable<EngagementMessageComponent>

    fun makeMessagesLoadStatusObservable(): Observable<TriggerMapState>

    fun makeObservableForError(): Observable<EngageKitDataError?>
}
