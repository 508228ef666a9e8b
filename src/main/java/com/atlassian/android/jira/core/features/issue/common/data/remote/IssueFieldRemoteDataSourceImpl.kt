/*
 * Fetches field definitions through the injected REST v3 API and converts the response into
 * FieldDetails models with the injected transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.jira.feature.issue.FieldDetails
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api
import javax.inject.Inject

open class IssueFieldRemoteDataSourceImpl @Inject constructor(
    private val restV3: IssueRestV3Api,
    private val fieldsRestTransformer: FieldsRestTransformer
) : IssueFieldRemoteDataSource {
    /**
     * with() puts the transformer's toAppModel extension in scope; any exception from the API call
     * reaches the caller uncaught.
     */
    override suspend fun getAllFields(): List<FieldDetails> = with(fieldsRestTransformer) { restV3.getAllFields().toAppModel() }
}
