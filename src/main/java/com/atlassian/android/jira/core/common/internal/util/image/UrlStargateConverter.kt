package com.atlassian.android.jira.core.common.internal.util.image

import okhttp3.HttpUrl

/**
 * This converter converts Atlassian URLs to Stargate equivalents so glide can access them using tokens or cookies
 */
class UrlStargateConverter(private val stargateBaseUrl: HttpUrl) {

    fun convertToStargateUrl(inputUrl: HttpUrl): HttpUrl =
        if (isAtlassianNetUrl(inputUrl)) {
            inputUrl.convertUrlToStargate()
        } else {
            inputUrl
        }

    /**
     * The leading dot means a bare "atlassian.net" host does not match.
     */
    private fun isAtlassianNetUrl(inputUrl: HttpUrl): Boolean =
        inputUrl.toUri().host.endsWith(".atlassian.net")

    private fun HttpUrl.convertUrlToStargate() =
        pathSegments
            .joinToString("/")
            .let { pathSegments ->
                stargateBaseUrl.newBuilder()
                    .addPathSegments(pathSegments)
                    .query(this.query)
                    .build()
            }
}
