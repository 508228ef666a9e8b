/*
 * Converts ProvisioningStatus values to and from a JSON object whose "type" string names the
 * variant, with a "cloudId" string added only for Created. The deserializer maps the stored type
 * back to the matching object, and the serializer writes the reverse mapping.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object ProvisioningStatusConverter : JsonDeserializer<ProvisioningStatus>, JsonSerializer<ProvisioningStatus> {

    private const val KEY_TYPE = "type"
    private const val KEY_CLOUD_ID = "cloudId"

    private const val TYPE_CREATING = "Creating"
    private const val TYPE_CREATED = "Created"
    private const val TYPE_FAILED = "Failed"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ProvisioningStatus? {
        // A null element yields a null status; in Gson a non-object element makes asJsonObject
        // throw instead.
        val jsonObject = json?.asJsonObject ?: return null

        if (jsonObject.isJsonNull) return null

        // A missing "type" key gives a null type, which falls to the else branch and throws.
        return when (val type = jsonObject.get(KEY_TYPE)?.asString) {
            TYPE_CREATING -> ProvisioningStatus.Creating
            // Created must carry a "cloudId" string, which is wrapped in a CloudId.
            TYPE_CREATED -> ProvisioningStatus.Created(CloudId(jsonObject.get(KEY_CLOUD_ID).asString))
            TYPE_FAILED -> ProvisioningStatus.Failed
            else -> throw IllegalArgumentException("Unknown provisioning status $type")
        }
    }

    override fun serialize(
        src: ProvisioningStatus?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        // A null source returns JsonNull early, so no object is built.
        val type = when (src) {
            is ProvisioningStatus.Created -> TYPE_CREATED
            ProvisioningStatus.Creating -> TYPE_CREATING
            ProvisioningStatus.Failed -> TYPE_FAILED
            null -> return JsonNull.INSTANCE
        }

        val jsonObject = JsonObject()

        jsonObject.addProperty(KEY_TYPE, type)

        // Only Created writes a cloud id, so Failed becomes {"type":"Failed"} while Created with
        // cloud id "abc" becomes {"type":"Created","cloudId":"abc"}.
        if (src is ProvisioningStatus.Created) {
            jsonObject.addProperty(KEY_CLOUD_ID, src.cloudId.value)
        }

        return jsonObject
    }
}
