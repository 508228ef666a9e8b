/*
 * Wires a shared state store to the engagement remote service. Callers get use cases that either
 * load messages or only queue changes in the store. A listener started at construction watches the
 * store and runs the remote start or stop use case whenever the readiness status becomes Starting
 * or Stopping. Other methods expose parts of each emitted state, such as the ready component, the
 * load status and errors. An image prefetcher is fed the components map from the same stream.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

import android.content.Context
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataError
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.data.UseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.ConcreteImagePrefetcher
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.LoadMessagesUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.StateStore
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.TriggerMapState
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.messageIdForComponent
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.CancelMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.ProcessEventUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.QueueStartMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.QueueStopMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StartMessageUseCase
import com.atlassian.mobilekit.module.engagekit.data.implementation.usecase.StopMessageUseCase
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.EngagementPlatformRemoteService
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * The same state store is passed to every use case and listener here, so all of them read and
 * modify one shared state.
 */
class ConcreteEngageKitData(
    val stateStore: StateStore<EngageKitState>,
    remoteService: EngagementPlatformRemoteService,
    context: Context,
    scheduler: Scheduler = Schedulers.io()
) : EngageKitData {
    /**
     * The factory lambdas built in init read this property each time they run, so a reassigned
     * service would be used for later status changes.
     */
    var remoteService: EngagementPlatformRemoteService = remoteService
        private set
    /**
     * Created in init and held for the object's lifetime. Nothing here unsubscribes it.
     */
    private val statusChangeSubscription: Subscription
    private val imagePrefetcher: ConcreteImagePrefetcher

    companion object {}

    init {
        // Subscribes as soon as the object is built, so status changes emitted by the store before
        // any use case runs are already handled.
        statusChangeSubscription = setupStatusChangeListener(makeStatusChangeObservable(),
            { messageId -> StartMessageUseCase(stateStore, this.remoteService, messageId) },
            { messageId -> StopMessageUseCase(stateStore, this.remoteService, messageId) })

        // Each state emission is reduced to its components map before it reaches the prefetcher.
        val componentsMap = stateStore.observable.map { it.componentsMap }
        imagePrefetcher = ConcreteImagePrefetcher(componentsMap, context, scheduler)
    }

    /**
     * The when needs no else branch only because every case of EngageKitUseCaseType is covered.
     * Only loading messages gets the remote service. The start and stop types just queue a status
     * in the store, and the status listener performs the remote call later.
     */
    override fun makeUseCase(useCaseType: EngageKitUseCaseType): UseCase =
        when (useCaseType) {
            is EngageKitUseCaseType.LoadMessagesUseCaseType ->
                LoadMessagesUseCase(
                    stateStore,
                    remoteService
                )
            is EngageKitUseCaseType.ProcessEventUseCaseType ->
                ProcessEventUseCase(
                    stateStore,
                    useCaseType.event,
                    useCaseType.maxConsecutiveMessages
                )
            is EngageKitUseCaseType.StartMessageUseCaseType ->
                QueueStartMessageUseCase(
                    stateStore
                )
            is EngageKitUseCaseType.StopMessageUseCaseType ->
                QueueStopMessageUseCase(
                    stateStore
                )
            is EngageKitUseCaseType.CancelMessageUseCaseType ->
                CancelMessageUseCase(
                    stateStore
                )
        }

    /**
     * Emits at most one component per state emission. Example: a ReadyToStart state whose
     * component id is missing from componentsMap emits nothing, and so does any other status.
     */
    override fun makeObservableForReadyToStartComponent(): Observable<EngagementMessageComponent> =
        stateStore.observable.flatMap<EngagementMessageComponent> { state ->
            if (state.componentReadinessStatus is EngageKitState.ComponentReadinessStatus.ReadyToStart) {
                val componentId = state.componentReadinessStatus.component.componentId
                // The component is taken from the current map rather than from the readiness
                // status, so only a component still in the map is emitted.
                state.componentsMap[componentId]
                    ?.let { Observable.just(it) }
                    ?: Observable.empty()
            } else {
                Observable.empty()
            }
        }

    /**
     * Emits on every state emission, even when the trigger map state has not changed.
     */
    override fun makeMessagesLoadStatusObservable(): Observable<TriggerMapState> =
        stateStore.observable.map { it.triggerMapState }

    /**
     * Emits on every state emission, including null when there is no error.
     */
    override fun makeObservableForError(): Observable<EngageKitDataError?> =
        stateStore.observable.map { it.error }

    /**
     * A Starting or Stopping status becomes a response carrying the component's message id. If no
     * message id is found, nothing is emitted. Each state emission that still carries Starting or
     * Stopping produces a new response, so a repeated status leads to another use case run.
     */
    private fun makeStatusChangeObservable(): Observable<MessageStatusResponse> =
        stateStore.observable.flatMap<MessageStatusResponse> { state ->
            when (state.componentReadinessStatus) {
                is EngageKitState.ComponentReadinessStatus.Starting ->
                    state.componentsMap.messageIdForComponent(state.componentReadinessStatus.component)
                        ?.let { Observable.just<MessageStatusResponse>(MessageStatusResponse.Starting(it)) }
                        ?: Observable.empty()
                is EngageKitState.ComponentReadinessStatus.Stopping ->
                    state.componentsMap.messageIdForComponent(state.componentReadinessStatus.component)
                        ?.let { Observable.just<MessageStatusResponse>(MessageStatusResponse.Stopping(it)) }
                        ?: Observable.empty()
                else -> Observable.empty()
            }
        }
}
