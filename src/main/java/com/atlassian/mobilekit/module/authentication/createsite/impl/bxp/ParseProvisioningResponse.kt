package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.json.JsonElement

interface ParseProvisioningResponse {
    operator fun invoke(response: JsonElement): ParseProvisioningResponse.Result
}
