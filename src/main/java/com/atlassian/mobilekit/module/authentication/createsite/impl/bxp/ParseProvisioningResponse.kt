package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import kotlinx.serialization.json.JsonElement

interface ParseProvisioningResponse {
    operator fun invoke(response: JsonElement): ParseProvisioningResponse.Result

    /** The id a provisioning service gave the new site, and where its progress is read. */
    data class Result(val provisioningId: ProvisioningId, val provisioningUrl: String)
}
