/*
 * Declares one callback that signals a refresh is required for an account.
 */
package com.atlassian.mobilekit.eus

interface SitesRefresher {
    fun refreshRequired(accountLocalId: String)
}
