/*
 * Fetches resolutions from the remote store and maps them to search resolutions, putting
 * NoResolution first. Example: a remote list with only Done becomes NoResolution, then
 * HasResolution named Done.
 */
package com.atlassian.android.jira.core.features.search.resolution.data

import com.atlassian.android.jira.core.features.search.resolution.data.remote.RemoteResolutionStore
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.data.SearchResolution.HasResolution
import com.atlassian.android.jira.core.features.search.data.SearchResolution.NoResolution
import rx.Single

internal class DefaultResolutionStore(
    private val remoteResolutionStore: RemoteResolutionStore
) : ResolutionStore {

    override fun getResolutions(): Single<List<SearchResolution>> =
        remoteResolutionStore.getResolutions().map { resolutions ->
            listOf(NoResolution) + resolutions.map {
                HasResolution(name = it.name)
            }
        }
}
