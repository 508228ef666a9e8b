/*
 * Sends a single-field issue edit to the server and applies the outcome to the presenter. The
 * call's result or error is wrapped in a Result. Both branches wait for the lifecycle to reach
 * STARTED before touching items or the view. A failure is logged, tracked and attached to the
 * edited field's item. A success refreshes the issue, items, approval and parent hierarchy, and
 * tracks the old and new field.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.withStarted
import com.atlassian.android.jira.core.features.issue.common.field.common.convertRequestKeyToAppKey
import com.atlassian.android.jira.core.features.issue.common.field.subheader.from
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.view.trackUpdateFieldFailed
import com.atlassian.android.jira.core.features.issue.view.trackUpdatedField
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.data.remote.error.isHttpBadRequest
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private suspend fun ViewIssuePresenter.editIssueRequest(v3Request: Boolean, oldIssue: Issue, delta: IssueInput, request: EditRequest, oldIssueField: IssueField?) {
    val result = try {
        Result.success(
            when {
                // v3Request selects updateIssueV3; otherwise the Rx updateIssue stream is
                // subscribed on ioScheduler and awaited, so both paths yield the updated issue to
                // this coroutine.
                v3Request -> issueProvider.updateIssueV3(oldIssue.id, delta)

                else -> issueProvider
                    .updateIssue(oldIssue.id, delta)
                    .subscribeOn(ioScheduler)
                    .await()
            }
        )
    } catch (throwable: Throwable) {
        // Anything nonFatalOrThrow throws escapes this function; only what it returns becomes the
        // failure handled below.
        Result.failure(throwable.nonFatalOrThrow())
    }

    if (result.isFailure) {
        result.exceptionOrNull()?.let { throwable ->
            Sawyer.safe.d(ViewIssuePresenter.TAG, "Routing issue edit error to item view: %s", throwable.toString())

            analytics.trackEvent(fieldEditAnalytic("issue.edit.fieldname.failure", request.fieldKey, oldIssue), mapOf("error.type" to throwable::class.java.simpleName))
            analytics.trackUpdateFieldFailed(issue, baseTrackAttributes, oldIssueField, throwable)
            analytics.trackJSMFieldUpdateFailed(issue, oldIssueField, throwable)

            // withStarted suspends until the lifecycle is at least STARTED, so error items are not
            // pushed to a stopped screen.
            withStarted {
                when {
                    // A bad-request error is converted with toErrorCollectionException, while any
                    // other error is attached as is; both are keyed by the app key derived from
                    // the request.
                    throwable.isHttpBadRequest() -> {
                        updateWithError(
                            requestKey = convertRequestKeyToAppKey(request),
                            error = throwable.toErrorCollectionException()
                        )
                    }

                    else -> updateWithError(requestKey = convertRequestKeyToAppKey(request), error = throwable)
                }
            }
        }
    } else {
        val newIssue = result.getOrThrow()

        withStarted {
            updateFromEdit(newIssue, request.fieldKey, oldIssue)

            analytics.trackEvent(fieldEditAnalytic("issue.edit.fieldname.success", request.fieldKey, newIssue))

            // Field-level tracking runs only when the new issue has the field and the old field is
            // non-null.
            newIssue.getIssueField(request.fieldKey)?.let { newField ->
                if (oldIssueField != null) {
                    analytics.trackUpdatedField(trackAttributes, newIssue, newField, oldIssueField)
                    analytics.trackJSMFieldUpdate(newIssue, newField, oldIssueField)
                }
            }

            updateWithResponse(from(newIssue, this@editIssueRequest), true)
            updateApprovalIfRequired(newIssue, oldIssue, request.fieldKey)
            refreshParentHierarchy()

            // The in-app review prompt appears only after a successful edit, and only when
            // shouldShowInAppReview allows it.
            if (shouldShowInAppReview.execute()) {
                view.showInAppReview()
            }
        }
    }
}
