/*
 * Filters policies by org and supplies the current org id, which may be null.
 */
package com.atlassian.mobilekit.devicepolicydata

import com.atlassian.mobilekit.devicepolicydata.response.MAMPolicyInfo

interface OrgSpecificDevicePolicyProvider {
    fun shouldIncludePolicyInFilter(policy: MAMPolicyInfo): Boolean
    fun getCurrentOrgId(): String?
}
