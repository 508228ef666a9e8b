package com.atlassian.android.jira.core.features.search.label.data

import com.atlassian.android.jira.core.features.search.label.data.remote.RemoteLabelSearchStore
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase
import javax.inject.Inject

class DefaultLabelSearchStore @Inject constructor(
    private val remoteLabelStore: RemoteLabelSearchStore
) : GetLabelsUseCase {
    /**
     * Sends the query to the remote store unchanged and keeps only the label names.
     */
    override suspend fun execute(query: String): List<String> = remoteLabelStore
        .search(query)
        .toModel()
}
