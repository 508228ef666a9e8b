/*
 * Fetches an alert's acknowledge status by request id as a single-value flow. The repository call
 * runs on the IO dispatcher, and only HTTP 404 failures are retried, each after a fixed delay.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpNotFound
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AckAlertStatusResponse
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

class GetAckRespondersAlertStatusUseCase @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
    @Scheduler(type = Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(params: GetAckRespondersAlertStatusUseCaseParams): Flow<AckAlertStatusResponse> =
        flow { emit(incidentsRepository.getAcknowledgeAlertStatus(params.requestId)) }
            .flowOn(ioDispatcher)
            .retryWhen { cause, attempt ->
                when {
                    // attempt starts at 0, so with maxRetry 3 there are up to 4 calls in all. With
                    // the default of 0 there is no retry. Any other error, or a 404 once the
                    // retries are used up, goes to the collector.
                    cause.isHttpNotFound() && attempt < params.maxRetry -> {
                        delay(params.delayMillis)
                        true
                    }
                    else -> false
                }
            }

    /**
     * Both defaults turn retrying off.
     */
    data class GetAckRespondersAlertStatusUseCaseParams(
        val requestId: String,
        val maxRetry: Int = 0,
        val delayMillis: Long = 0
    )
}
