/*
 * Gson adapter that stores a ProvisioningId as a JSON object with "serviceId" and "value" string
 * fields and restores the matching subtype. Deserializing looks up the service enum by its id. A
 * COFS id is rebuilt around a CloudId, while a CCP id keeps the raw string. Serializing writes the
 * same two fields, so output from serialize reads back through deserialize.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal object ProvisioningIdConverter : JsonDeserializer<ProvisioningId>, JsonSerializer<ProvisioningId> {
    private const val KEY_SERVICE_ID = "serviceId"
    private const val KEY_VALUE = "value"

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ProvisioningId? {
        val obj = json?.asJsonObject
        // A null element yields null; an element that is not a JSON object fails inside
        // asJsonObject before this check.
        if (obj == null || obj.isJsonNull) return null

        // Both fields are required; if either key is absent, the lookup yields null and reading it
        // as a string throws.
        val serviceId = obj[KEY_SERVICE_ID].asString
        val rawValue = obj[KEY_VALUE].asString

        // Unrecognised service ids fail with IllegalArgumentException instead of producing a
        // partial id.
        val service =
            requireNotNull(ProvisioningId.Service.entries.find { it.id == serviceId }) {
                "Unknown service ID: $serviceId"
            }
        // Exhaustive over the enum, so adding a Service entry forces a new branch here.
        return when (service) {
            ProvisioningId.Service.COFS -> {
                val cloudId = CloudId(rawValue)
                ProvisioningId.COFSProvisioningId(cloudId)
            }
            ProvisioningId.Service.CCP -> {
                ProvisioningId.CCPProvisioningId(rawValue)
            }
        }
    }

    override fun serialize(
        src: ProvisioningId?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // Null is written as JSON null; any other id becomes an object whose serviceId is
        // src.service.id, which is what deserialize matches against.
        if (src == null) return JsonNull.INSTANCE
        return JsonObject().apply {
            addProperty(KEY_VALUE, src.value)
            addProperty(KEY_SERVICE_ID, src.service.id)
        }
    }
}
