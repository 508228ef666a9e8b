/*
 * Parses an avatar JSON array into a list with one entry per element, in order. Elements whose
 * type equals the User image value become UserNotificationAvatar with value, url and alt text.
 * Every other element becomes the UnknownNotificationAvatar placeholder.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class NotificationAvatarDeserializer : JsonDeserializer<List<RetrofitResponses.NotificationAvatar>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<RetrofitResponses.NotificationAvatar> {
        // The input must be a JSON array; any other element makes asJsonArray throw.
        return createImagesList(json.asJsonArray)
    }

    private fun createImagesList(jsonArray: JsonArray?): List<RetrofitResponses.NotificationAvatar> {
        val images: MutableList<RetrofitResponses.NotificationAvatar> = ArrayList()
        jsonArray?.forEach { jsonElement: JsonElement? ->
            val jsonObject = jsonElement?.asJsonObject
            var parsed = false

            // A present type field is required, because a missing one makes asString fail. For
            // example, a matching user entry followed by an entry of another type yields
            // [UserNotificationAvatar, UnknownNotificationAvatar].
            if (jsonObject != null && RetrofitResponses.ImageType.User.value == jsonObject.get("type").asString) {
                images.add(
                    RetrofitResponses.NotificationAvatar.UserNotificationAvatar(
                        type = RetrofitResponses.ImageType.User,
                        value = jsonObject["value"].asString,
                        url = jsonObject["url"].asString,
                        altText = jsonObject["altText"].asString
                    )
                )
                parsed = true
            }

            // The flag sends every non-matching or null element to the placeholder, keeping the
            // output aligned with the input.
            if (!parsed) {
                images.add(RetrofitResponses.NotificationAvatar.UnknownNotificationAvatar)
            }
        }
        return images
    }
}
