/*
 * Dispatches a provisioning response to the parser registered under the value of its service
 * field, so each service's format is handled by its own parser from the map.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ParseProvisioningResponseImpl(
    private val serviceResponseParsers: Map<String, ParseProvisioningResponse>
) : ParseProvisioningResponse {
    override fun invoke(response: JsonElement): ParseProvisioningResponse.Result {
        require(response is JsonObject) { "provisioning response was expected to be a json object" }

        val service = response["service"]
        // A missing service field is null and so also fails this check.
        require(service is JsonPrimitive) { "service property is not a primitive value" }

        val parser = requireNotNull(
            serviceResponseParsers[service.content]
        ) { "No parser found for service $service" }

        return parser(response)
    }
}
