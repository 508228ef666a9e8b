package com.atlassian.mobilekit.module.authentication.createsite

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import kotlinx.parcelize.Parcelize

/**
 * The id under which a provisioning service tracks a site being created: a cloud id for the
 * legacy service, the service's own id for the newer one. [value] is the id as sent and stored.
 */
sealed class ProvisioningId : Parcelable {
    abstract val value: String
    abstract val service: Service

    enum class Service(val id: String) {
        COFS("cofs"),
        CCP("ccp"),
    }

    @Parcelize
    data class COFSProvisioningId(val cloudId: CloudId) : ProvisioningId() {
        override val value: String get() = cloudId.value
        override val service: Service get() = Service.COFS
    }

    @Parcelize
    data class CCPProvisioningId(override val value: String) : ProvisioningId() {
        override val service: Service get() = Service.CCP
    }
}
