/*
 * Stores one policy response, which may be null, with its environment and the timestamp of its
 * last update.
 */
package com.atlassian.mobilekit.devicepolicydata.model

import androidx.annotation.Keep
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

@Keep
data class AtlassianPolicyEntry(val atlassianPolicyResponse: AtlassianPolicyResponse?, val env:DevicePolicyEnvironment, val lastUpdatedPolicyTimestamp: Long)
