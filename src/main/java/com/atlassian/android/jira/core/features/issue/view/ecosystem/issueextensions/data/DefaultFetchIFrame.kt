/*
 * Fetches an add-on iframe by building a servlet URL from the keys, then returning the client's
 * response body as a string.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient
import java.io.IOException
import javax.inject.Inject

class DefaultFetchIFrame @Inject constructor(
    private val fetchIFrameClient: FetchIFrameClient
) : FetchIFrame {

    @Throws(IOException::class)
    override suspend fun execute(baseUrl: String, addonKey: String, moduleKey: String?, iframeOptions: String): String {
        // No separator is inserted, so baseUrl must end with a slash; a null moduleKey becomes the
        // text "null".
        val url = "${baseUrl}plugins/servlet/ac/$addonKey/$moduleKey"
        return fetchIFrameClient.getIFrame(url, iframeOptions).string()
    }
}
