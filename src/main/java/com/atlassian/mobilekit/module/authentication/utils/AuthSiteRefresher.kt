package com.atlassian.mobilekit.module.authentication.utils

/** Brings the sites of the signed-in accounts up to date in the background. */
interface AuthSiteRefresher {
    fun refreshSites()
}
