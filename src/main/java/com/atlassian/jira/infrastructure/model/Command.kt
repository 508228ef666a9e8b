package com.atlassian.jira.infrastructure.model

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off events for a screen: each one sent is delivered once, to one collector, and waits in
 * the buffer while nobody collects.
 */
class Command<T> {

    private val channel = Channel<T>(Channel.UNLIMITED)

    operator fun invoke(event: T) {
        channel.trySend(event)
    }

    fun asFlow(): Flow<T> = channel.receiveAsFlow()
}

operator fun Command<Unit>.invoke() = invoke(Unit)
