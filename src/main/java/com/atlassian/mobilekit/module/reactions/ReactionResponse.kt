/*
 * Gson model of one reaction from the service; fields are read-only outside the class, and the
 * object and container identifiers are parsed but kept private.
 */
package com.atlassian.mobilekit.module.reactions

import com.google.gson.annotations.SerializedName

class ReactionResponse {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("ari")
    private var objectAri: String? = null

    @SerializedName("containerAri")
    private var containerAri: String? = null

    @SerializedName("count")
    var count: Int = 0
        private set

    @SerializedName("emojiId")
    var emojiId: String? = null
        private set

    @SerializedName("reacted")
    var isReacted: Boolean = false
        private set
}
