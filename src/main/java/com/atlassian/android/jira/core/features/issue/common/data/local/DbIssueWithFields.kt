/*
 * Bundles a stored issue with its attachments, transitions and fields, and exposes the issue's
 * main properties directly on the bundle.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.view.screen.data.local.DbFieldOrder
import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class DbIssueWithFields(
    val issue: DbIssue,
    val attachments: List<DbAttachment> = emptyList(),
    val transitions: List<DbTransitionWithFields> = emptyList(),
    val issueFields: List<DbIssueField> = emptyList()
) : Expirable {

    val id: Long get() = issue.id
    val hasFullDetails: Boolean get() = issue.hasFullDetails
    val key: String get() = issue.key
    val receivedDate: String get() = issue.receivedDate
    val parentIssueId: Long? get() = issue.parentIssueId
    val fieldOrder: DbFieldOrder? get() = issue.fieldOrder

    /**
     * Expiry is measured from the issue's receivedDate to the given time in milliseconds and
     * counts only when it is strictly greater than DEFAULT_EXPIRY. A given time before
     * receivedDate gives a negative span, which is never expired. DateTime.parse throws if
     * receivedDate is not a valid date.
     */
    override fun expiredAt(dateTime: DateTime): Boolean = Duration(DateTime.parse(receivedDate), dateTime).millis > Expirable.DEFAULT_EXPIRY
}
