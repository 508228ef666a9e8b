/*
 * Keeps one in-memory dismissal flag in the companion object, shared by every instance. Once any
 * instance is dismissed, canShowBanner returns false from all of them.
 */
package com.atlassian.android.jira.core.features.issue.view.store

import javax.inject.Inject

class ShowFullAppBannerStoreImpl @Inject constructor() : ShowFullAppBannerStore {

    override fun onDismiss() {
        bannerDismissed = true
    }

    override fun canShowBanner(): Boolean = !bannerDismissed

    companion object {
        var bannerDismissed = false
    }
}
