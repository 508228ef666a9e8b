/*
 * Chooses a remote backlog data source for NextGen or Classic.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

interface RemoteBacklogDataSourceFactory {
    enum class Type {
        NextGen,
        Classic
    }

    fun create(type: Type): RemoteBacklogDataSource
}
