/*
 * Holds what one account's policy fetch needs: its remote id, environment, source of request
 * headers and org ids.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.restkit.HeadersProvider

data class AccountData(
    val remoteId: String,
    val environment: DevicePolicyEnvironment,
    val headersProvider: HeadersProvider,
    val orgIds: Set<String>
)
