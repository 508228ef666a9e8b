/*
 * Gson maps the JSON "protocol" field here; absent means null.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class StreamProtocolResponseWrapper(
    @SerializedName("protocol")
    val protocol: StreamProtocolResponse?
)
