/*
 * Reads a CCP provisioning response object, taking the provision request id from its nested
 * metadata object and the status URL from the top level, and returns both as one parse result. Any
 * missing or wrongly typed field makes require throw IllegalArgumentException.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ParseProvisioningResponseCcpImpl : ParseProvisioningResponse {
    override fun invoke(response: JsonElement): ParseProvisioningResponse.Result {
        require(response is JsonObject) { "Ccp provisioning response was expected to be " }

        val metadata = requireNotNull(response["metadata"]) { "Metadata not found in ccp provisioning response" }
        require(metadata is JsonObject) { "Metadata is not a json object" }

        val provisionIdJsonElement = metadata["provisionRequestId"]
        requireNotNull(provisionIdJsonElement) { "ProvisioningId not found in ccp provisioning response" }
        require(provisionIdJsonElement is JsonPrimitive) { "ProvisioningId is not a json primitive" }
        // content yields the primitive's text without quotes, so a numeric id also becomes a plain
        // string.
        val provisioningId = ProvisioningId.CCPProvisioningId(provisionIdJsonElement.content)

        // statusUrl comes from the top-level object, not from metadata.
        val statusUrl = response["statusUrl"]
        requireNotNull(statusUrl) { "statusUrl not found in ccp provisioning response" }
        require(statusUrl is JsonPrimitive) { "statusUrl is not a json primitive" }
        return ParseProvisioningResponse.Result(provisioningId, statusUrl.content)
    }
}
