/*
 * Wraps the caller's limit in a one-group request, sends it through the REST client and maps the
 * first result group to the domain QuickAccess with the transformer.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

import com.atlassian.android.jira.core.features.home.domain.QuickAccess
import javax.inject.Inject

class RemoteQuickAccessDataSourceImpl @Inject constructor(
    private val remoteClient: RestQuickAccessClient,
    private val transformer: RestQuickAccessTransformer
) : RemoteQuickAccessDataSource {

    override suspend fun getRemoteQuickAccess(limit: Int): QuickAccess {
        val body = RestQuickAccessBody(listOf(RestQuickAccessGroups(limit = limit)))

        // Because the request holds exactly one group, only the first returned group is mapped; an
        // empty response list makes first() throw NoSuchElementException.
        return remoteClient.getQuickAccessItems(body)
            .let { transformer.toModel(it.first()) }
    }
}
