/*
 * Holds a user as read by Gson, whose smallAvatarUrl field takes the JSON "avatarUrl" key.
 */
package com.atlassian.android.common.account.model

import com.atlassian.android.common.account.model.external.jiraplatform.deprecated.RestExpandableProperty
import com.google.gson.annotations.SerializedName

import java.net.URI

data class RestUser(
  val self: URI?,
  val emailAddress: String?,
  val groups: RestExpandableProperty<RestUserGroups>?,
  val applicationRoles: RestExpandableProperty<RestApplicationRole>?,
  val avatarUrls: Map<String, String>?,
  @SerializedName("avatarUrl") private val smallAvatarUrl: String?,
  val displayName: String?,
  val accountId: String,
  val timeZone: String? = null
) {

  /**
   * Returns the "48x48" entry if present, else the map's first value; smallAvatarUrl is used only
   * when avatarUrls itself is null.
   */
  fun getAvatarUrl(): String? {
    return avatarUrls?.run {
      get(S48_48) ?: values.first()
    } ?: smallAvatarUrl
  }

  companion object {
    private const val S48_48 = "48x48"
  }
}
