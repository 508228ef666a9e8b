/*
 * Search inputs: query and fieldValueMap go into the request body, and issueId is sent only when
 * nonzero.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest

data class SearchCmdbUseCaseParams(
    val issueId: Long,
    val query: String,
    val autoCompleteUrl: String,
    val editType: EditRequest.EditType,
    val fieldValueMap: Map<String, String>
)
