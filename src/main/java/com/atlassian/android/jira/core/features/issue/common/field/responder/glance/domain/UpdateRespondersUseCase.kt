/*
 * Updates one custom field of an issue with a list of responder requests and returns the resulting
 * Issue from a suspend call, bridging an Rx Single into a coroutine. The requests are set under
 * the field id in an IssueInput, the provider call runs on the io scheduler, and its result or
 * error resumes the caller after moving to the main scheduler.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain

import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Scheduler

class UpdateRespondersUseCase @Inject constructor(private val issueProvider: IssueProvider,
                              @param:Io private val ioScheduler: Scheduler,
                              @param:Main private val mainScheduler: Scheduler) {
    data class UpdateRespondersUseCaseParams(val issueId: Long,
                                             val customFieldId: String,
                                             val responderRequests: List<ResponderRequest>)

    data class ResponderRequest(val operation: String,
                                val value: List<Responder>)

    suspend fun execute(updateRespondersValueParams: UpdateRespondersUseCaseParams): Issue {
        return suspendCancellableCoroutine { cont ->
            val issueInput = IssueInput()
                    .field(updateRespondersValueParams.customFieldId, updateRespondersValueParams.responderRequests)
            // rxSingle wraps the suspending provider call in a Single, so subscribeOn decides
            // which thread runs it.
            val subscription = rxSingle { issueProvider.updateIssueResponderV3(updateRespondersValueParams.issueId, issueInput) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
            // Cancelling the caller unsubscribes, so the request does not keep running unobserved.
            cont.invokeOnCancellation { subscription.unsubscribe() }
        }
    }
}
