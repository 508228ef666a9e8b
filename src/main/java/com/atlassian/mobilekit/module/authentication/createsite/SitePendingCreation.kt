/*
 * Holds one account's site creation while it is in flight: name, provisioning ID, status and
 * status URL, parcelable through Parcelize plus ProvisioningStatus's own parcel code.
 */
package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SitePendingCreation(
    val localAccountId: LocalAccountId,
    val siteName: String,
    val provisioningId: ProvisioningId,
    val status: ProvisioningStatus,
    val statusUrl: String
) : Parcelable {
    /**
     * Sends the provisioning ID's string form under the cloud_id tracking key.
     */
    fun getTrackingAttributes() = mapOf("cloud_id" to provisioningId.toString())
}
