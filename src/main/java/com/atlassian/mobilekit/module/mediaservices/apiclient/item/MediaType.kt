/*
 * Lists the media kinds that Gson maps from lowercase JSON strings, and classifies each kind as
 * supported or not and as viewable from remote or not.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

enum class MediaType {

    @SerializedName("doc")
    DOC,
    @SerializedName("archive")
    ARCHIVE,
    @SerializedName("video")
    VIDEO,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("image")
    IMAGE,
    @SerializedName("unknown")
    UNKNOWN;

    val isSupported: Boolean
        get() = !isNotSupported()

    /**
     * Only ARCHIVE and UNKNOWN return true here, and isSupported is the opposite of this result.
     */
    fun isNotSupported(): Boolean {
        return when (this) {
            ARCHIVE, UNKNOWN -> true
            else -> false
        }
    }

    fun isViewableFromRemote(): Boolean {
        return when (this) {
            AUDIO, VIDEO -> true
            else -> false
        }
    }
}
