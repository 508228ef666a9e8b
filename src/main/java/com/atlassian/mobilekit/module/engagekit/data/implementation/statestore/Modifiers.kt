/*
 * Defines the state transitions for engagement messages. Each function returns a function from
 * EngageKitState to a new EngageKitState. A load moves the state through LOADING, and a successful
 * result installs components and triggers and replays the events queued meanwhile. Events then
 * pick components: one becomes ReadyToStart and the others wait in triggeredComponents. Start and
 * stop requests step that component through Starting, Started and Stopping, and a stop or cancel
 * promotes the next waiting component. Invalid requests record an EngageKitDataError in the error
 * field instead of throwing, and they leave the readiness status as it was.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataError
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.CancellingInvalidMessage
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.CancellingMessageInInvalidState
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.InvalidStateFound
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.ProcessingInvalidMessage
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.QueueStartingMessageInInvalidState
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.QueueStoppingMessageInInvalidState
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.RemoteServiceError
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.StartingInvalidMessage
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.StartingMessageInInvalidState
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.StoppingInvalidMessage
import com.atlassian.mobilekit.module.engagekit.data.EngageKitDataErrorType.StoppingMessageInInvalidState
import com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages.toTriggerAndComponentMap
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentMetaData
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentReadinessStatus
import com.atlassian.mobilekit.module.engagekit.data.implementation.statestore.EngageKitState.ComponentReadinessStatus.NotSet
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessage
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.atlassian.mobilekit.module.engagekit.remote.Trigger

/**
 * Scans every component value for the first whose identifier equals the id, without using the map
 * keys. It returns null when no component matches.
 */
fun Map<String, EngagementMessageComponent>.messageIdForComponent(
    componentMetaData: EngageKitState.ComponentMetaData,
) = values
    .firstOrNull { component ->
        component.identifier == componentMetaData.componentId
    }
    ?.messageId

object Modifiers {
    /**
     * Events keep queuing during LOADING because processEvent treats LOADING like NOT_LOADED. A
     * retry after ERROR is accepted because the error state has status NotSet.
     */
    internal fun processStartLoad(): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.componentReadinessStatus == ComponentReadinessStatus.NotSet &&
                s.triggerMapState != TriggerMapState.LOADING) {
                // Rebuilds the state from the loading flag and the queued events, so no other
                // field of s is carried over. A load request is ignored while a message is at
                // any readiness stage or a load is already running.
                EngageKitState(eventsQueue = s.eventsQueue, triggerMapState = TriggerMapState.LOADING)
            } else {
                s
            }
        }

    /**
     * A result is applied only while a load is running. A result that arrives after the state left
     * LOADING is dropped.
     */
    internal fun processLoadMessages(result: Result<List<EngagementMessage>>): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.triggerMapState == TriggerMapState.LOADING) {
                when (result) {
                    is Result.Success -> {
                        processLoadMessagesSuccess(result.value)(s)
                    }
                    is Result.Error -> {
                        // The failure state keeps only the error and the ERROR stage, so queued
                        // events are discarded. Later events are no longer enqueued, because ERROR
                        // is neither NOT_LOADED nor LOADING.
                        EngageKitState(
                            error = EngageKitDataError(RemoteServiceError(result.cause), "$result"),
                            triggerMapState = TriggerMapState.ERROR)
                    }
                }
            } else {
                s
            }
        }

    /**
     * Keeps only the queued events from the previous state and starts with an empty
     * triggeredComponents and status NotSet. It then replays the events, so the first one that
     * resolves becomes ReadyToStart and the rest are queued behind it.
     */
    private fun processLoadMessagesSuccess(messages: List<EngagementMessage>): (EngageKitState) -> EngageKitState =
        { s ->
            val triggerAndComponentsMap = messages.toTriggerAndComponentMap()
            Sawyer.safe.i("Modifiers", "Engagekit: available trigger: ${triggerAndComponentsMap.triggerMap.getKeys()}")

            val newState = EngageKitState(
                componentsMap = triggerAndComponentsMap.componentsMap,
                triggerMap = triggerAndComponentsMap.triggerMap,
                eventsQueue = s.eventsQueue,
                componentReadinessStatus = NotSet,
                triggerMapState = TriggerMapState.LOADED
            )
            // process events enqueued during load.
            processAllEventsInEventQueue()(newState)
        }

    /**
     * Before loading completes, the event is only appended to eventsQueue. Afterwards the event's
     * component ids are resolved in order, ids without a component are dropped, at most
     * maxConsecutiveMessages survivors are kept, and each is folded into the state. Example: ids
     * [a, b, c] with b missing and a limit of 2 process a and c. A limit of 0 does nothing, and a
     * negative limit makes take throw IllegalArgumentException.
     */
    internal fun processEvent(
        event: Trigger,
        maxConsecutiveMessages: Int
    ): (EngageKitState) -> EngageKitState =
        { s ->
            Sawyer.safe.i("Modifiers", "Engagekit: Processing event $event).")
            if (s.triggerMapState == TriggerMapState.NOT_LOADED ||
                s.triggerMapState == TriggerMapState.LOADING
            ) {
                // plus builds a new list, so the earlier state's queue is left unchanged.
                val newState = s.copy(eventsQueue = s.eventsQueue.plus(event))
                Sawyer.safe.i("Modifiers", "Engagekit: Event enqueued as messages are not loaded.")
                newState
            } else {
                // tempState is reassigned inside the loop, so each component sees the status and
                // queue left by the ones before it.
                var tempState: EngageKitState = s

                // orEmpty turns an event with no matching trigger into an empty list, so the loop
                // below does nothing.
                val componentIds = s.triggerMap[event].orEmpty()
                if (componentIds.isEmpty()) {
                    Sawyer.safe.i("Modifiers", "Engagekit: No component found for event.")
                }
                componentIds.asSequence()
                    .mapNotNull { key -> tempState.componentsMap[key] }
                    .take(maxConsecutiveMessages)
                    .forEach { component ->
                        val componentMetaData = ComponentMetaData(component.identifier, event)

                        val componentId = componentMetaData.componentId
                        val triggeredComponents = tempState.triggeredComponents
                        val componentReadinessStatus = tempState.componentReadinessStatus

                        // Branches are tested in order. An idle state makes this component
                        // ReadyToStart. A non-empty queue with NotSet is logged and the component
                        // dropped. Duplicates are skipped, and anything else is appended. Example:
                        // an idle state with ids [a, b] ends with a ReadyToStart and b queued.
                        // Only the ReadyToStart stage is compared by id, so a component that is
                        // Starting, Started or Stopping with the same id falls through to the
                        // queue.
                        when {
                            triggeredComponents.isEmpty() &&
                                componentReadinessStatus == ComponentReadinessStatus.NotSet -> {
                                tempState = tempState.copy(
                                    componentReadinessStatus = ComponentReadinessStatus.ReadyToStart(
                                        componentMetaData
                                    )
                                )
                                Sawyer.safe.i("Modifiers", "Engagekit: Component $componentId is ready to start.")
                            }
                            // In this case the component is neither made ready nor queued, and
                            // tempState is left unchanged.
                            triggeredComponents.isNotEmpty() &&
                                componentReadinessStatus == ComponentReadinessStatus.NotSet -> {
                                Sawyer.safe.e(
                                    "Modifiers",
                                    "Engagekit: Something went wrong, component queue is not empty but " +
                                        "readiness status is not set."
                                )
                            }
                            componentReadinessStatus is ComponentReadinessStatus.ReadyToStart &&
                                componentReadinessStatus.component.componentId == componentId -> {
                                Sawyer.safe.w(
                                    "Modifiers",
                                    "Engagekit: Component $componentId is skipped (ready to " +
                                        "start component equals processing event)."
                                )
                            }
                            // Duplicates are matched by componentId alone, so the same component
                            // fired by a different trigger is still skipped.
                            triggeredComponents.any { it.componentId == componentId } -> {
                                Sawyer.safe.w(
                                    "Modifiers",
                                    "Engagekit: Component $componentId is skipped (triggered " +
                                        "components already has processing event)."
                                )
                            }
                            else -> {
                                // queue the component behind the one that is ready to start
                                tempState = tempState.copy(
                                    triggeredComponents = triggeredComponents.plus(componentMetaData)
                                )
                                Sawyer.safe.i("Modifiers", "Engagekit: Component $componentId is queued.")
                            }
                        }
                    }
                tempState
            }
        }

    /**
     * Replays the events queued during loading in arrival order and uses only the first component
     * id each trigger maps to. There is no duplicate check or maxConsecutiveMessages limit, so a
     * component triggered twice during loading ends up both ReadyToStart and queued.
     */
    private fun processAllEventsInEventQueue(): (EngageKitState) -> EngageKitState =
        { s ->
            val newTriggeredComponents: MutableList<ComponentMetaData> = s.triggeredComponents.toMutableList()

            var newComponentStatus = s.componentReadinessStatus
            var newError: EngageKitDataError? = null

            s.eventsQueue.forEach { trigger ->
                val componentId: String? = s.triggerMap[trigger]?.first()
                // A null id gives a null component, which sends the event to the error branch.
                val component: EngagementMessageComponent? = s.componentsMap[componentId]
                // if everything is correct generate the metadata and push onto triggeredComponents
                when {
                    componentId != null && component != null -> {
                        val componentMetaData = ComponentMetaData(componentId, trigger)
                        // The check reads the original s.triggeredComponents, not the growing
                        // list. With an empty starting queue, the first valid event becomes
                        // ReadyToStart and every later one is appended.
                        if (s.triggeredComponents.isEmpty() && newComponentStatus == NotSet) {
                            newComponentStatus = ComponentReadinessStatus.ReadyToStart(componentMetaData)
                        } else {
                            // A non-empty original queue with status NotSet records
                            // InvalidStateFound and drops the event instead of queuing it.
                            if (s.triggeredComponents.isNotEmpty() && s.componentReadinessStatus == NotSet) {
                                newError = EngageKitDataError(
                                    InvalidStateFound,
                                    "Corrupt state: triggered component not" +
                                        " empty and state is ${s.componentReadinessStatus}"
                                )
                            } else {
                                // have others to wait for ready status
                                newTriggeredComponents.add(componentMetaData)
                            }
                        }
                    }
                    else -> {
                        // Each failure replaces newError, so only the last one is kept. The final
                        // copy sets error to null when no event failed.
                        Sawyer.safe.e("Modifiers", "Engagekit: No component found for component Id $componentId")
                        // set error status
                        newError =
                            EngageKitDataError(
                                ProcessingInvalidMessage,
                                "Attempting to process trigger for a non-existent message $componentId"
                            )
                    }
                }
            }

            // finally create new state.
            s.copy(
                eventsQueue = listOf(),
                triggeredComponents = newTriggeredComponents,
                componentReadinessStatus = newComponentStatus,
                error = newError
            )
        }

    /**
     * Moves ReadyToStart to Starting if the component still exists in componentsMap. From any
     * other stage, it records QueueStartingMessageInInvalidState and keeps the status.
     */
    internal fun processQueueForStartMessage(): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.componentReadinessStatus is ComponentReadinessStatus.ReadyToStart) {
                val messageToStart = s.componentReadinessStatus.component
                val startingComponent = s.componentsMap[messageToStart.componentId]
                if (startingComponent != null) {
                    val tempState =
                        s.copy(componentReadinessStatus = ComponentReadinessStatus.Starting(messageToStart))
                    Sawyer.safe.i("Modifiers", "Engagekit: Message Starting ${tempState.componentReadinessStatus}")
                    tempState
                } else {
                    // set error
                    s.copy(
                        error = EngageKitDataError(
                            StartingInvalidMessage,
                            "Attempting to change state for invalid message ${messageToStart.componentId}."
                        )
                    )
                }
            } else {
                s.copy(
                    error = EngageKitDataError(
                        QueueStartingMessageInInvalidState,
                        "${s.componentReadinessStatus} state"
                    )
                )
            }
        }

    /**
     * Moves Started to Stopping if the component still exists. From any other stage, it records
     * QueueStoppingMessageInInvalidState and keeps the status.
     */
    internal fun processQueueForStopMessage(): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.componentReadinessStatus is ComponentReadinessStatus.Started) {
                val messageToStop = s.componentReadinessStatus.component
                val stoppingComponent = s.componentsMap[messageToStop.componentId]
                if (stoppingComponent != null) {
                    val tempState =
                        s.copy(componentReadinessStatus = ComponentReadinessStatus.Stopping(messageToStop))
                    Sawyer.safe.i("Modifiers", "Engagekit: stopping message.  ${tempState.componentReadinessStatus}")
                    tempState
                } else {
                    // set error
                    s.copy(
                        error = EngageKitDataError(
                            StoppingInvalidMessage,
                            "Attempting to change state for invalid message ${messageToStop.componentId}."
                        )
                    )
                }
            } else {
                s.copy(
                    error = EngageKitDataError(
                        QueueStoppingMessageInInvalidState,
                        "Attempting to queue stop message in Invalid Status " +
                            "${s.componentReadinessStatus} state"
                    )
                )
            }
        }

    /**
     * Moves Starting to Started if the component still exists. A missing component or a wrong
     * stage records an error and keeps the status.
     */
    internal fun processStartMessage(): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.componentReadinessStatus is ComponentReadinessStatus.Starting) {
                val startedComponent = s.componentsMap[s.componentReadinessStatus.component.componentId]
                if (startedComponent != null) {
                    val tempState =
                        s.copy(componentReadinessStatus = ComponentReadinessStatus.Started(s.componentReadinessStatus.component))
                    Sawyer.safe.i("Modifiers", "Engagekit: started message. ${tempState.componentReadinessStatus}")
                    tempState
                } else {
                    // set error
                    val tempState =
                        s.copy(
                            error = EngageKitDataError(
                                StartingInvalidMessage,
                                "Attempting to start invalid message " +
                                    "${s.componentReadinessStatus.component.componentId}"
                            )
                        )
                    tempState
                }
            } else {
                s.copy(
                    error = EngageKitDataError(
                        StartingMessageInInvalidState,
                        "Attempting to start message in invalid ${s.componentReadinessStatus} state"
                    )
                )
            }
        }

    /**
     * The stopped component is removed before the next component is promoted. Reversing the order
     * could promote another queued entry of the stopped component. If the component is missing
     * from componentsMap, the removal only sets an error, but the queue still advances.
     */
    internal fun processStopMessage(): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.componentReadinessStatus is ComponentReadinessStatus.Stopping) {
                val tempState = processRemoveComponentAfterStop(s.componentReadinessStatus.component)(s)
                val newState = processAdvanceNextComponent()(tempState)
                Sawyer.safe.i("Modifiers", "Engagekit: stopped message. New status ${newState.componentReadinessStatus}")
                newState
            } else {
                s.copy(
                    error = EngageKitDataError(
                        StoppingMessageInInvalidState,
                        "Attempting to stop message in invalid ${s.componentReadinessStatus} state"
                    )
                )
            }
        }

    /**
     * Always replaces the status with ReadyToStart for the head of triggeredComponents, or with
     * NotSet when the queue is empty. Example: queue [b, c] becomes ReadyToStart(b) with queue
     * [c].
     */
    private fun processAdvanceNextComponent(): (EngageKitState) -> EngageKitState =
        { s ->
            val skippedTriggeredComponents = s.triggeredComponents.toMutableList()
            var componentReadinessStatus: ComponentReadinessStatus = ComponentReadinessStatus.NotSet

            if (s.triggeredComponents.isNotEmpty()) {
                // remove first component
                val messageToStart = s.triggeredComponents.first()
                // remove drops the first element equal to the head, which is the head itself.
                skippedTriggeredComponents.remove(messageToStart)
                componentReadinessStatus = ComponentReadinessStatus.ReadyToStart(messageToStart)
            }
            s.copy(
                triggeredComponents = skippedTriggeredComponents,
                componentReadinessStatus = componentReadinessStatus
            )
        }

    /**
     * Drops the component from the trigger map for its trigger and removes every queued entry with
     * the same componentId, whatever trigger queued it. componentsMap and the readiness status are
     * left unchanged.
     */
    internal fun processRemoveComponentAfterStop(componentMetaData: ComponentMetaData): (EngageKitState) -> EngageKitState =
        { s ->
            val stoppedComponent = s.componentsMap[componentMetaData.componentId]
            if (stoppedComponent != null) {
                val newTriggerMap = s.triggerMap.removeComponentForTrigger(componentMetaData)
                val newTriggeredComponents =
                    s.triggeredComponents.filterNot { it.componentId == componentMetaData.componentId }
                s.copy(triggerMap = newTriggerMap, triggeredComponents = newTriggeredComponents)
            } else {
                // set error
                s.copy(
                    error = EngageKitDataError(
                        StoppingInvalidMessage,
                        "Attempting to stop message that does not exist $componentMetaData"
                    )
                )
            }
        }

    /**
     * Only a failure changes the state, by recording a RemoteServiceError. The readiness status is
     * untouched either way.
     */
    internal fun processStartAPIResult(result: Result<Unit>): (EngageKitState) -> EngageKitState =
        { s ->
            var tempState: EngageKitState = s

            when (result) {
                is Result.Success -> Sawyer.safe.i("Modifiers", "Engagekit: start message REST API succeeded.")
                is Result.Error -> tempState = s.copy(
                    error = EngageKitDataError(RemoteServiceError(result.cause), "Start message API error: $result")
                )
            }

            tempState
        }

    /**
     * Like processStartAPIResult: only a failure records an error, and the status does not move.
     */
    internal fun processStopAPIResult(result: Result<Unit>): (EngageKitState) -> EngageKitState =
        { s ->
            var tempState: EngageKitState = s

            when (result) {
                is Result.Success -> Sawyer.safe.i("Modifiers", "Engagekit: stop msg REST call succeeded")
                is Result.Error -> tempState = s.copy(
                    error = EngageKitDataError(RemoteServiceError(result.cause), "Stop message API error: $result")
                )
            }

            tempState
        }

    /**
     * Cancels only from ReadyToStart and promotes the next queued component. The trigger map is
     * not touched, so a later event can trigger the cancelled component again.
     */
    internal fun processCancelMessage(): (EngageKitState) -> EngageKitState =
        { s ->
            if (s.componentReadinessStatus is ComponentReadinessStatus.ReadyToStart) {
                val messageToCancel = s.componentsMap[s.componentReadinessStatus.component.componentId]
                if (messageToCancel != null) {
                    Sawyer.safe.i("Modifiers", "Engagekit: message cancelled.")
                    processAdvanceNextComponent()(s)
                } else {
                    // set error
                    val tempState =
                        s.copy(
                            error = EngageKitDataError(
                                CancellingInvalidMessage,
                                "Attempting to cancel invalid message" +
                                    " ${s.componentReadinessStatus.component.componentId}"
                            )
                        )
                    tempState
                }
            } else {
                s.copy(
                    error = EngageKitDataError(
                        CancellingMessageInInvalidState,
                        "Attempting to cancel message in invalid ${s.componentReadinessStatus} state"
                    )
                )
            }
        }
}
