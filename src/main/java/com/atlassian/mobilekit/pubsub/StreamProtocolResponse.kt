/*
 * Gson model of a stream protocol reply carrying keys, a user identifier and a channel list; every
 * field is nullable, so a missing key leaves it null.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class StreamProtocolResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("authKey")
    val authKey: String?,
    @SerializedName("subscribeKey")
    val subscribeKey: String?,
    @SerializedName("userUuid")
    val userUuid: String?,
    @SerializedName("channels")
    val channels: List<String>?
)
