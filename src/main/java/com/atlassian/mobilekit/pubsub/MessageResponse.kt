/*
 * Gson model of one message in a channel response; Gson fills the untyped payload with generic
 * JSON structures.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("time", alternate = ["sequenceNumber"]) // also accepts "sequenceNumber" as the key
    val time: Long?,
    @SerializedName("payload")
    val payload: Any?
)
