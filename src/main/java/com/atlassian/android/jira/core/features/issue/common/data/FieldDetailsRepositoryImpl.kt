package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.local.FieldDetailsLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSource
import com.atlassian.jira.feature.issue.FieldDetails
import javax.inject.Inject

/**
 * Repository implementation that provides access to field details.
 *
 * This repository coordinates between local and remote data sources.
 */
class FieldDetailsRepositoryImpl @Inject constructor(
    private val localDataSource: FieldDetailsLocalDataSource,
    private val remoteDataSource: FieldDetailsRemoteDataSource
) : FieldDetailsRepository {

    /**
     * Fetches all field details from the remote data source.
     *
     * @return List of [FieldDetails] for all fields
     */
    override suspend fun getAllFields(): List<FieldDetails> {
        // Always goes to the remote source. The local source is never read or written here.
        return remoteDataSource.getAllFields()
    }

    /**
     * Retrieves the JSM Request Type field ID, using local cache when available.
     *
     * @return The request type field ID or null if not found
     */
    override suspend fun getJSMRequestTypeFieldId(): String? {
        // A cached ID is returned without any remote call, and nothing here invalidates it.
        val cached = localDataSource.getJSMRequestTypeFieldId()

        return if (cached == null) {
            // Only a non-null remote ID is saved, so while none is found the remote is asked again
            // on every call.
            remoteDataSource.getJSMRequestTypeFieldId()?.also { remoteRequestTypeFieldId ->
                localDataSource.saveJSMRequestTypeFieldId(remoteRequestTypeFieldId)
            }
        } else {
            cached
        }
    }
}
