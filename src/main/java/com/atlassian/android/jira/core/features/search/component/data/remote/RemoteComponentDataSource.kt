package com.atlassian.android.jira.core.features.search.component.data.remote

import com.atlassian.android.jira.core.features.search.component.data.Component

// Data source layer for getting component data from Jira platform REST api
internal interface RemoteComponentDataSource {

    /**
     * Returns app-model components already converted from the REST response.
     */
    suspend fun getComponents(projectIdOrKey: String): List<Component>
}
