package com.atlassian.android.jira.core.features.project.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Avatar image URLs keyed by image size
 */
data class RestAvatarUrls(
    @SerializedName("16x16") val x16: String?,
    @SerializedName("24x24") val x24: String?,
    @SerializedName("32x32") val x32: String?,
    @SerializedName("48x48") val x48: String?
)
