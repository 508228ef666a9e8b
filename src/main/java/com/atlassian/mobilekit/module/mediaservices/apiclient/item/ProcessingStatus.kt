/*
 * Lists the processing states of a media file, which Gson reads from lowercase JSON strings.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

enum class ProcessingStatus {

    @SerializedName("pending")
    PENDING,
    @SerializedName("running")
    RUNNING,
    @SerializedName("succeeded")
    SUCCEEDED,
    @SerializedName("failed")
    FAILED,
    @SerializedName("unknown")
    UNKNOWN
}
