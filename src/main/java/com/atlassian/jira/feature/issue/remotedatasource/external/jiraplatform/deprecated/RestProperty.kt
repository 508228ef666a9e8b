package com.atlassian.jira.feature.issue.remotedatasource.external.jiraplatform.deprecated

import com.google.gson.annotations.SerializedName

/**
 * An entity property sent with a comment: its key and the JSON object stored under it.
 */
data class RestProperty(
    val key: String,
    @SerializedName("value")
    val properties: Map<String, Any>
) {
    companion object {
        private const val ANDROID_CLIENT_KEY = "android.client"

        /**
         * Tells which Android device the comment was written on.
         */
        fun androidClientProperty(model: String): RestProperty =
            RestProperty(key = ANDROID_CLIENT_KEY, properties = mapOf("model" to model))
    }
}
