package com.atlassian.mobilekit.fabric.common

import okhttp3.OkHttpClient

/**
 * Cloud config used fabric-wide which houses all required necessities for connecting
 * to a specific Cloud instance.
 */
class CloudConfig(
    /** The okHttp pipeline to be used when calling cloud */
    val okHttpClient: OkHttpClient,
    val baseUrl: BaseUrl,
    val cloudId: String
) {

    /**
     * Builds the same config as passing BaseUrl(baseUrl), so the two compare equal.
     */
    @Deprecated("")
    constructor(okHttpClient: OkHttpClient, baseUrl: String, cloudId: String) : this(
        okHttpClient,
        BaseUrl(baseUrl),
        cloudId
    )

    /**
     * okHttpClient is compared with OkHttpClient's own equals, alongside baseUrl and cloudId.
     */
    override fun equals(other: Any?) =
        if (this === other) true else if (
            other !is CloudConfig ||
            okHttpClient != other.okHttpClient ||
            baseUrl != other.baseUrl ||
            cloudId != other.cloudId
        ) false else true

    /**
     * Combines the same three fields that equals compares, keeping the two consistent.
     */
    override fun hashCode() = 31 * (31 * okHttpClient.hashCode() + baseUrl.hashCode()) + cloudId.hashCode()

    override fun toString(): String =
        "CloudConfig(okHttpClient=$okHttpClient, baseUrl=$baseUrl, cloudId=$cloudId)"
}
