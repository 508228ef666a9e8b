package com.atlassian.mobilekit.devicepolicydata.response

import androidx.annotation.Keep

/**
 * One policy; policyAssociation names the orgs and workspaces it applies to.
 */
@Keep
data class MAMPolicyInfo(
    val policyId: String = "",
    val policy: MAMPolicy?,
    val componentsOrder: List<String>? = null,
    val policyAssociation: List<String> = emptyList()
)
