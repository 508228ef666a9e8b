/*
 * Pairs an optional Content with a map of JSON objects keyed by string; equality and hash use only
 * content, so two instances differing only in data compare equal.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import org.json.JSONObject

class Metadata(
    val content: Content? = null,
    val data: HashMap<String, JSONObject> = HashMap<String, JSONObject>(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return content == (other as Metadata).content
    }

    override fun hashCode(): Int = content?.hashCode() ?: 0

    override fun toString(): String = "Metadata(content=$content, data=$data)"
}
