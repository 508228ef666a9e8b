/*
 * Repository that passes component lookups straight to the remote data source, with no caching or
 * local storage of its own.
 */
package com.atlassian.android.jira.core.features.search.component.data

import com.atlassian.android.jira.core.features.search.component.data.remote.RemoteComponentDataSource
import javax.inject.Inject

internal class ComponentRepositoryImpl @Inject constructor(
    private val remoteComponentDataSource: RemoteComponentDataSource,
) : ComponentRepository {

    override suspend fun getComponents(projectIdOrKey: String): List<Component> {
        return remoteComponentDataSource.getComponents(projectIdOrKey)
    }
}
