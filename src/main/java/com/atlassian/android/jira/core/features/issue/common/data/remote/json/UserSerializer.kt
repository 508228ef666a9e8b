/*
 * Gson deserializer that builds a User from a JSON object and treats missing and JSON-null members
 * alike, so each User property is either a string or null.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.json

import com.atlassian.android.common.account.model.User
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class UserSerializer : JsonDeserializer<User> {

  /**
   * Returns null when json is null. Gson's asJsonObject throws if the element is not an object,
   * such as a bare string or array.
   */
  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): User? =
    json?.asJsonObject?.let {
      val email = it.getJsonElement("emailAddress")?.asString
      val name = it.getJsonElement("name")?.asString
      val profilePicture = it.getJsonElement("profilePicture")?.asString
      val accountId = it.getJsonElement("accountId")?.asString
      val displayName = it.getJsonElement("displayName")?.asString
      val avatarUrls = json.asJsonObject.getJsonElement("avatarUrls")?.let { it.asJsonObject }
      User(
        emailAddress = email,
        // falls back to displayName when name is absent
        name = name ?: displayName,
        // profilePicture, then the 48x48 avatar, then any avatar
        profilePicture = profilePicture ?: avatarUrls?.getJsonElement("48x48")?.asString
        ?: avatarUrls?.firstOrNull()?.asString,
        accountId = accountId
      )
    }

  /**
   * Reads the value under the first key in the object's key order. It is only the last avatar
   * fallback, after profilePicture and the 48x48 entry.
   */
  private fun JsonObject.firstOrNull() = getJsonElement(keySet().firstOrNull())

  /**
   * Turns a missing key and an explicit JSON null into Kotlin null, so the caller's ?. and ?:
   * chains move on to the next fallback.
   */
  private fun JsonObject.getJsonElement(key: String?) = get(key)
    ?.takeIf { !it.isJsonNull }
}
