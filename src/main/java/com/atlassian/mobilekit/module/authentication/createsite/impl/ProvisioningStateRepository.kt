package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace.SiteStatus

/**
 * A site whose creation failed still counts as pending, as does one still being created.
 */
internal fun AuthWorkspace.SiteStatus.isPendingCreation(): Boolean =
    when (this) {
        SiteStatus.PENDING_CREATION,
        SiteStatus.ERROR_DURING_CREATION,
        -> true
        else -> false
    }

/**
 * Every status except PENDING_CREATION maps to Failed, including statuses that isPendingCreation
 * rejects.
 */
internal fun AuthWorkspace.SiteStatus.toProvisioningStatus(): ProvisioningStatus {
    return when (this) {
        SiteStatus.PENDING_CREATION -> ProvisioningStatus.Creating
        SiteStatus.ERROR_DURING_CREATION -> ProvisioningStatus.Failed
        else -> ProvisioningStatus.Failed
    }
}
