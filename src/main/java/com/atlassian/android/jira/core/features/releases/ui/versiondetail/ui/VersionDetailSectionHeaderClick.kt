/*
 * Sends a section header tap, with the category's name, to the view model.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui


internal class VersionDetailSectionHeaderClick(private val receiver: VersionDetailViewModel) :
    (String) -> Unit {
    override fun invoke(issueCategoryName: String) {
        receiver.onSectionHeaderClicked(issueCategoryName)
    }
}
