package com.atlassian.android.jira.core.features.filter.data.remote

import java.net.URI

/**
 * Filter owner; displayName may be null and accountId defaults to null.
 */
class RestFilterOwner(
    val self: URI,
    val displayName: String?,
    val accountId: String? = null
)
