/*
 * Outcome of saving policy data, carrying no payload in either case.
 */
package com.atlassian.mobilekit.devicepolicydata.model

sealed class DevicePolicyDataStorageResult {
    object Success : DevicePolicyDataStorageResult()
    object Error : DevicePolicyDataStorageResult()
}
