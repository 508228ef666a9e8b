/*
 * Carries three strings for an add-reaction request, each serialized by Gson under the JSON name
 * given in its annotation.
 */
package com.atlassian.mobilekit.module.reactions

import com.google.gson.annotations.SerializedName

internal class AddReactionRequest(
    @SerializedName("containerAri") private val containerAri: String,
    @SerializedName("ari") private val ari: String,
    @SerializedName("emojiId") private val emojiId: String
)
