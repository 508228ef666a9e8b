/*
 * Contract for deciding whether the full app banner may show, and for recording that it was
 * dismissed.
 */
package com.atlassian.android.jira.core.features.issue.view.store

interface ShowFullAppBannerStore {
    fun canShowBanner(): Boolean

    fun onDismiss()
}
