/*
 * Ignores modelClass and creates the version detail view model through the injected factory, using
 * the fragment's project info and version arguments.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VersionDetailViewModelProviderFactory(private val fragment: VersionDetailFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.viewModelFactory.create(fragment.args.projectInfo, fragment.args.version) as T
}
