package com.atlassian.mobilekit.module.authentication.siteselection

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/** models the data that will be associated with each site in the switcher */
class AuthSiteLinkedData(
    /** should be called to receive account id */
    val accountLocalId: String,
    @Deprecated("Use cloudId instead")
    val authSite: AuthWorkspace
) {
    /**
     * Read through the deprecated authSite, so cloudId always matches that workspace's cloudId.
     */
    val cloudId get() = authSite.cloudId

    /** should be set to have a badge count */
    var badgeCount: Int = 0

    /** should be set in order to know what will be read out to the accessibility services for the badge count */
    var badgeContentDescription: String? = null
}
