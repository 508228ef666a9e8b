/*
 * Sealed parameter type for issue lookups; its one case pairs an issue id or key with a result
 * source.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.IdOrKey

sealed class IssueProviderParam {
    data class GetIssueParam(val issueIdOrKey: IdOrKey.IssueIdOrKey, val resultSource: ResultSource) : IssueProviderParam()
}
