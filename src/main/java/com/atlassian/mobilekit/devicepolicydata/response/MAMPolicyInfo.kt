package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One policy; policyAssociation names the orgs and workspaces it applies to.
 */
@Keep
@Parcelize
data class MAMPolicyInfo(
    val policyId: String = "",
    val policy: MAMPolicy?,
    val componentsOrder: List<String>? = null,
    val policyAssociation: List<String> = emptyList()
) : Parcelable
