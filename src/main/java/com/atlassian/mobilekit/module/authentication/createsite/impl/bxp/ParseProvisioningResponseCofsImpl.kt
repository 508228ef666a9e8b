/*
 * Reads a COFS provisioning response object, wrapping its cloudId as the provisioning id and
 * returning it with the progress URI, which is given a trailing slash. Missing or non-primitive
 * fields make require throw IllegalArgumentException.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ParseProvisioningResponseCofsImpl : ParseProvisioningResponse {
    override fun invoke(response: JsonElement): ParseProvisioningResponse.Result {
        require(response is JsonObject) { "Cofs provisioning response was expected to be " }

        val cloudId = response["cloudId"]
        requireNotNull(cloudId) { "CloudId not found in cofs provisioning response" }
        require(cloudId is JsonPrimitive) { "CloudId is not a json primitive" }

        val progressUri = response["progressUri"]
        requireNotNull(progressUri) { "progress URI not found in cofs provisioning response" }
        require(progressUri is JsonPrimitive) { "progress URI is not a json primitive" }
        val provisioningId = ProvisioningId.COFSProvisioningId(CloudId(cloudId.content))

        return ParseProvisioningResponse.Result(provisioningId, normalizeProgressUrl(progressUri.content))
    }

    /**
     * Appends a slash only when absent, so "a/b" becomes "a/b/" while "a/b/" is returned
     * unchanged; an empty string becomes "/".
     */
    private fun normalizeProgressUrl(progressUrls: String): String {
        if (progressUrls.endsWith('/')) {
            return progressUrls
        }
        return "${progressUrls}/"
    }
}
