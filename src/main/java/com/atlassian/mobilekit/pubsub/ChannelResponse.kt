/*
 * Gson model of one channel's response, with every field nullable.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

/**
 * The id property is read from the JSON key "version".
 */
data class ChannelResponse(
    @SerializedName("version")
    val id: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("messages")
    val messages: List<MessageResponse>?
)
