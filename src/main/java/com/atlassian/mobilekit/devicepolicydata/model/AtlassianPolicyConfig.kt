/*
 * Holds MAM policy entries keyed by string, one entry per key.
 */
package com.atlassian.mobilekit.devicepolicydata.model

import androidx.annotation.Keep

@Keep
data class AtlassianPolicyConfig(val mamPolicyMap: Map<String, AtlassianPolicyEntry>)
