/*
 * Models a Gson-parsed emoji response as a list of emojis, each holding a representation that
 * exposes its image path. The lateinit fields are filled only by deserialization, so reading one
 * that the JSON never set throws.
 */
package com.atlassian.mobilekit.module.reactions

import com.google.gson.annotations.SerializedName

internal class EmojiResponse {
    @SerializedName("emojis")
    lateinit var emojis: List<EmojiInfo>
        private set

    internal class EmojiInfo {
        @SerializedName("representation")
        private lateinit var representation: Representation

        fun getImagePath(): String {
            return representation.imagePath
        }
    }

    internal class Representation {
        @SerializedName("imagePath")
        lateinit var imagePath: String
            private set
    }
}
