package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.common.account.model.external.jiraplatform.deprecated.RestExpandableProperty
import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * The JSON "avatarUrl" field goes into the private smallAvatarUrl, because the public avatarUrl
 * name is taken by the computed getter below.
 */
data class RestUser(
        val self: URI?,
        val emailAddress: String?,
        val groups: RestExpandableProperty<RestUserGroups>?,
        val applicationRoles: RestExpandableProperty<RestApplicationRole>?,
        val avatarUrls: Map<String, String>?,
        @SerializedName("avatarUrl")
        private val smallAvatarUrl: String?,
        val displayName: String?,
        val accountId: String,
        val timeZone: String? = null
) {

    // Prefers the 48x48 avatar, then any avatar, then the single small avatar URL
    val avatarUrl: String?
        get() = avatarUrls?.let {
            // This branch gives null when the map holds no avatars, so smallAvatarUrl is used then
            // as well as when avatarUrls itself is null.
            it[S48_48] ?: it.values.firstOrNull()
        } ?: smallAvatarUrl

    /**
     * Gives null when the map or that size key is missing, with no fallback to smallAvatarUrl.
     */
    fun getAvatarUrl(sizeDefinition: String): String? =
            avatarUrls?.let {
                it[sizeDefinition]
            }

    companion object {

        private const val S48_48 = "48x48"

        /**
         * Shared with UserApiInterface so that the requested picker avatar size matches the key
         * avatarUrl prefers.
         */
        fun getS48_48() = S48_48
    }
}
