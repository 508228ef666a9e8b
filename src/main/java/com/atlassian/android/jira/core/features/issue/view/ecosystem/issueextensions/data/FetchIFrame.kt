package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import java.io.IOException

/**
 * Fetch the iframe from the backend and return its body as a string.
 * Throws [IOException] if there was an issue reading the response.
 */
interface FetchIFrame {
    /**
     * The annotation lets Java callers catch the IOException that Kotlin does not declare.
     */
    @Throws(IOException::class)
    suspend fun execute(baseUrl: String, addonKey: String, moduleKey: String?, iframeOptions: String): String
}
