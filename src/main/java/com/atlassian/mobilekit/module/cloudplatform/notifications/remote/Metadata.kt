package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import org.json.JSONObject

data class Metadata(val content: Content? = null, val data: Map<String, JSONObject> = emptyMap()) {

    // Only the content takes part in equality; the data map is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Metadata::class.java != other?.javaClass) return false
        other as Metadata
        return content == other.content
    }

    /**
     * Matches equals by using only content; null content hashes to 0.
     */
    override fun hashCode(): Int = content?.hashCode() ?: 0
}
