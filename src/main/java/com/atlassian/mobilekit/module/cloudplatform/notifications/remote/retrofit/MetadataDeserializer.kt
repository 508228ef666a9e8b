/*
 * Turns a metadata JSON object into a Metadata value by splitting it in two. The optional
 * "content" entry becomes a typed Content, and every other top-level key is kept as an org.json
 * JSONObject in a map.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.json.JSONObject

internal class MetadataDeserializer : JsonDeserializer<RetrofitResponses.Metadata> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RetrofitResponses.Metadata {
        val content = createContent(json.asJsonObject)
        val data = createData(json.asJsonObject)
        return RetrofitResponses.Metadata(
            content = content,
            data = data
        )
    }

    private fun createData(jsonObject: JsonObject): Map<String, JSONObject> {
        val mapData = mutableMapOf<String, JSONObject>()
        jsonObject.keySet()
            .filter {
                // Content is skipped here because createContent handles it.
                it != "content"
            }
            .forEach {
                // Each remaining value must be a JSON object, or asJsonObject throws. The Gson
                // tree is re-parsed from its string form to yield a JSONObject.
                mapData[it] = JSONObject(jsonObject.get(it).asJsonObject.toString())
            }
        return mapData
    }

    private fun createContent(jsonObject: JsonObject): RetrofitResponses.Content? {
        var content: RetrofitResponses.Content? = null
        // Only an absent content key gives null. When content is present, it must be an object
        // with string id, title and url.
        jsonObject.get("content")?.asJsonObject?.let { jsonContent ->
            content = RetrofitResponses.Content(
                id = jsonContent.get("id").asString,
                title = jsonContent.get("title").asString,
                url = jsonContent.get("url").asString
            )
        }
        return content
    }
}
