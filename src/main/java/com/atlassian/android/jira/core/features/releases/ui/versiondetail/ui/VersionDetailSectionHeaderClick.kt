package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui


/**
 * Passes the header's string straight to onSectionHeaderClicked on the bound model.
 */
internal class VersionDetailSectionHeaderClick(private val receiver: VersionDetailViewModel) :
    (String) -> Unit {
    /**
     * The receiver must be a VersionDetailViewModel, or the cast throws.
     */
    override fun invoke(p0: String) {
        (receiver as VersionDetailViewModel).onSectionHeaderClicked(p0)
    }
}
