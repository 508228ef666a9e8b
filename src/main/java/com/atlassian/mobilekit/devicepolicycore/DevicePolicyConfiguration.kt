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
    /** The production private API host, where the policies are fetched; another server's (host:port) for a local run. */
    val prodApiPrivateHost: String = "api-private.company.example",
) {
    /**
     * Declared in the body, not the constructor, so these per-environment hosts are left out of
     * equals, hashCode, toString and copy.
     */
    internal val prod: DevicePolicyDomainConfig =
        DevicePolicyDomainConfig(
            prodApiPrivateHost,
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
