/*
 * Holds the sub and email claims of a parsed token. The companion returns the session token from a
 * token map: the value of the first key, in the map's iteration order, that starts with
 * TOKEN_PREFIX.
 */
package com.atlassian.mobilekit.module.authentication

import com.google.gson.annotations.SerializedName

class AaToken : Jwt() {

    /**
     * Gson maps the JSON key sub to this field. The private setter means it can be set only from
     * inside the class or by reflection, as Gson does.
     */
    @SerializedName("sub")
    var aId: String? = null
        private set

    var email: String? = null
        private set

    companion object {
        private const val TOKEN_PREFIX = "cloud.session.token"

        @JvmStatic
        fun findAaToken(tokenMap: Map<String, String>): String? {
            if (tokenMap.isEmpty()) {
                return null
            }
            return findTokens(tokenMap)
        }

        @JvmStatic
        private fun findTokens(tokenMap: Map<String, String>): String? {
            // mutableMapOf keeps insertion order, so the first filtered key is the first matching
            // key in tokenMap. With no match, the method returns null.
            val filteredTokens = mutableMapOf<String, String>()

            tokenMap.forEach { (key, value) ->
                if (key.startsWith(TOKEN_PREFIX)) {
                    filteredTokens[key] = value
                }
            }

            val tokenKeys = filteredTokens.keys
            if (tokenKeys.isNotEmpty()) {
                return tokenMap[tokenKeys.first()]
            }
            return null
        }
    }
}
