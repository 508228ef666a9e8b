/*
 * Turns a suspending call into an endless stream: each pass runs block, sends its result
 * downstream, then waits delayMillis. The producer runs on the injected IO dispatcher, and polling
 * goes on until the collector stops and the channel closes for sending.
 */
package com.atlassian.android.jira.core.features.issue.common.utils

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

@OptIn(ExperimentalCoroutinesApi::class)
class CoroutinePoller @Inject constructor(
    @Scheduler(type = Scheduler.Type.Io)
    private val ioDispatcher: CoroutineDispatcher
) {

    fun <T> poll(delayMillis: Long = 0L, block: suspend () -> T): Flow<T> {
        return channelFlow {
            while (!isClosedForSend) {
                send(block())
                delay(delayMillis)
            }
        }.flowOn(ioDispatcher)
            .cancellable()
    }
}
