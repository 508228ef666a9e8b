/*
 * Immutable identity and endpoint URLs of one cloud site.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

import okhttp3.HttpUrl

data class Site(
    val cloudId: String,
    val baseUrl: HttpUrl,
    val restUrl: HttpUrl,
    val siteName: String,
    val apiPrivateUrl: HttpUrl,
    val oauthStargateUrl: HttpUrl,
    val workspaceAvatarUrl: String? = null
) {
    /**
     * Built once, at construction, from oauthStargateUrl; the trailing slash in "rest/" makes the
     * URL end in rest/.
     */
    val oauthStargateRestUrl = oauthStargateUrl.newBuilder().addPathSegments("rest/").build()
}
