package com.atlassian.mobilekit.devicepolicycore

import androidx.annotation.Keep
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment

/**
 * @param appAri - The product application ARI
 * @param productIds - a list of product ids
 */
@Keep
data class DevicePolicyConfiguration(
    val appAri: String,
    val productIds: List<String>,
) {
    /**
     * Declared in the body, not the constructor, so these fixed per-environment hosts are left out
     * of equals, hashCode, toString and copy.
     */
    internal val prod: DevicePolicyDomainConfig =
        DevicePolicyDomainConfig(
            "api-private.company.example",
            DevicePolicyEnvironment.PROD
        )
    internal val stg: DevicePolicyDomainConfig =
        DevicePolicyDomainConfig(
            "api-private.stg.company.example",
            DevicePolicyEnvironment.STG
        )
    internal val dev: DevicePolicyDomainConfig =
        DevicePolicyDomainConfig(
            "api-private.dev.company.example",
            DevicePolicyEnvironment.DEV
        )
}
