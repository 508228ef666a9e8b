package com.atlassian.jira.feature.debugger.impl.network.domain

/**
 * One network call as the debugger recorded it: the request, and the response or the error that
 * ended it.
 */
data class NetworkRecord(
    val method: String,
    val url: String,
    val requestHeaders: Map<String, String>,
    val requestBody: String?,
    val statusCode: Int?,
    val responseHeaders: Map<String, String>,
    val responseBody: String?,
    val error: String?,
    val tookMillis: Long
)
