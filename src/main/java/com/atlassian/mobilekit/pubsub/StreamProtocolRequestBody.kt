/*
 * Gson-serialized request body naming the client, the requested channels and the product.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class StreamProtocolRequestBody(
    @SerializedName("clientInfo")
    val clientInfo: ClientInfo,
    @SerializedName("channels")
    val channels: List<String>,
    @SerializedName("product")
    val product: String
)
