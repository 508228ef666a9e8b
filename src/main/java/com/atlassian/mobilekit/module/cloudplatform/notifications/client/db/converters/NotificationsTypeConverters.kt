/*
 * Converts notification fields to strings and longs for storage and back. A map of JSON objects is
 * stored as a JSON map of their text. Avatar lists go through a shared Gson instance with a custom
 * adapter. Ari values use their text form, and dates use epoch milliseconds. Each read method
 * undoes its matching write method, so a change to one side must be mirrored in the other.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.converters

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationAvatar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import org.json.JSONObject

class NotificationsTypeConverters {

    /**
     * Parses the outer JSON as a map of strings, then parses each value as its own JSON object.
     * For example, {"a":"{\"x\":1}"} gives key a mapped to a JSONObject holding x=1. A value that
     * is not JSON object text makes the JSONObject constructor throw.
     */
    fun fromStringToMapOfStringsAndJsonObjects(value: String): HashMap<String, JSONObject> {
        val listType = object : TypeToken<Map<String, String>>() {}.type
        val map: Map<String, String> = gson.fromJson(value, listType)
        return map.entries.associate {
            it.key to JSONObject(it.value)
        }.toMap(hashMapOf())
    }

    /**
     * Each JSONObject is written as its text, so the result is a JSON object whose values are
     * strings.
     */
    fun fromMapOfStringsAndJsonObjectsToString(value: HashMap<String, JSONObject>): String {
        return gson.toJson(value.entries.associate { it.key to it.value.toString() }.toMap(hashMapOf()))
    }

    fun fromStringToListOfAvatars(value: String): ArrayList<NotificationAvatar> {
        // Uses the same type token the adapter is registered under, so parsing goes through
        // NotificationAvatarDeserializer.deserialize.
        val listType = object : TypeToken<ArrayList<NotificationAvatar>>() {}.type
        return gson.fromJson(value, listType)
    }

    fun fromListOfAvatarsToString(value: ArrayList<NotificationAvatar>): String {
        return gson.toJson(value)
    }

    fun stringToAri(value: String) = Ari.parse(value)

    fun AriToString(value: Ari) = value.toString()

    fun fromTimestamp(value: Long): Date = Date(value)

    fun dateToTimestamp(date: Date): Long = date.time

    companion object {
        /**
         * Shared by all converter instances and by the adapter itself, which calls it for single
         * avatars. The adapter implements both Gson interfaces, so it is used for reading and
         * writing.
         */
        val gson: Gson = GsonBuilder().registerTypeAdapter(object : TypeToken<ArrayList<NotificationAvatar>>() {}.type,
            NotificationAvatarDeserializer()).create()
        class NotificationAvatarDeserializer : JsonDeserializer<ArrayList<NotificationAvatar>>,
            JsonSerializer<ArrayList<NotificationAvatar>> {
            override fun serialize(
                avatars: ArrayList<NotificationAvatar>?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement {
                // User avatars are written with Gson's default field mapping, and any other kind
                // becomes the Unknown object.
                return JsonArray().apply {
                    avatars?.forEach {
                        if (it is NotificationAvatar.UserNotificationAvatar) {
                            add(gson.toJsonTree(it))
                        } else {
                            add(gson.toJsonTree(NotificationAvatar.UnknownNotificationAvatar))
                        }
                    }
                }
            }

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): ArrayList<NotificationAvatar> {
                return createImagesList(json.asJsonArray)
            }

            private fun createImagesList(jsonArray: JsonArray?): ArrayList<NotificationAvatar> {
                val list = ArrayList<NotificationAvatar>()

                jsonArray?.forEach {
                    val jsonObj = it?.asJsonObject

                    // An entry missing any of the three keys becomes UnknownNotificationAvatar
                    // instead of being dropped, so list positions are kept.
                    if (jsonObj != null && listOf("value", "url", "altText").all { s ->
                            jsonObj.has(s)
                        }
                    ) {
                            val value = jsonObj.get("value").asString
                            val url = jsonObj.get("url").asString
                            val altText = jsonObj.get("altText").asString

                            list.add(NotificationAvatar.UserNotificationAvatar(value, url, altText))

                    } else list.add(NotificationAvatar.UnknownNotificationAvatar)
                }

                return list
            }
        }
    }
}
