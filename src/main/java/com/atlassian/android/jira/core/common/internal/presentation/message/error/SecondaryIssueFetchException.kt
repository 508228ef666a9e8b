/*
 * Closed set of checked exceptions, each wrapping the cause of a failed fetch of one kind of
 * secondary issue data.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error

sealed class SecondaryIssueFetchException(cause: Throwable) : Exception(cause) {
    class RiskAssessmentFetchException(cause: Throwable) : SecondaryIssueFetchException(cause)
    class DevSummaryFetchException(cause: Throwable) : SecondaryIssueFetchException(cause)
}
