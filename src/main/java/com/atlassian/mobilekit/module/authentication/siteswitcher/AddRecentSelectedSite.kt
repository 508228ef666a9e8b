/*
 * Suspending use case handed one RecentlySelectedSite: a site together with its account.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

interface AddRecentSelectedSite {
    suspend operator fun invoke(selection: RecentlySelectedSite)
}
