/*
 * Function object that passes a clicked VersionItem unchanged to the model's versionItemClicked.
 * It keeps the model reference for as long as the listener exists.
 */
package com.atlassian.android.jira.core.features.releases.ui

import com.atlassian.android.jira.core.features.releases.ReleasesViewModel
import com.atlassian.android.jira.core.features.releases.ui.ReleasesLineItem.VersionItem

/**
 * Dispatches the clicked item to [ReleasesViewModel.versionItemClicked]
 */
internal class VersionItemClickListener(private val model: ReleasesViewModel) : (VersionItem) -> Unit {

    override fun invoke(item: VersionItem) {
        model.versionItemClicked(item)
    }
}
