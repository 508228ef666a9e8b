/*
 * Image kinds whose Gson JSON names, "user" and "unknown", match their value strings.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.google.gson.annotations.SerializedName

enum class ImageType(private val value: String) {
    @SerializedName("user")
    User("user"),

    @SerializedName("unknown")
    Unknown("unknown"),
}
