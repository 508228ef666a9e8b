package com.atlassian.mobilekit.devicepolicydata

/**
 * Told when the policy storage turns bad or recovers.
 */
internal interface StorageStatusListener {
    fun onStorageStatusChanged()
}
