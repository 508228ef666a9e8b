/*
 * Gson model of the client's version, platform and capabilities, nested in
 * StreamProtocolRequestBody.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("version")
    val version: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("capabilities")
    val capabilities: List<String>
)
