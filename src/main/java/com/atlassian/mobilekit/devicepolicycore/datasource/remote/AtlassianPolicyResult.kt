/*
 * Outcome of one policy fetch: either the parsed policy response or the throwable that caused the
 * failure.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

sealed class AtlassianPolicyResult {
    data class Success(val atlassianPolicyResponse: AtlassianPolicyResponse) : AtlassianPolicyResult()
    data class Error(val cause: Throwable) : AtlassianPolicyResult()
}
