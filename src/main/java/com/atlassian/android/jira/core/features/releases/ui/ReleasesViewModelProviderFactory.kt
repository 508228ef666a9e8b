/*
 * Builds the releases view model from the fragment's own view model factory. It first reads the
 * ProjectInfo from the fragment arguments, then passes it to that factory's create method, so
 * those arguments must be set before the view model is first requested.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * This classes creates a [ReleasesViewModel] intance and extracts project info from fragment
 * arguments for that
 */
internal class ReleasesViewModelProviderFactory(private val releasesFragment: ReleasesFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val factory = releasesFragment.viewModelFactory
        // This fails with IllegalArgumentException when the arguments are null or the
        // "PROJECT_INFO" entry is missing.
        val info = releasesFragment.arguments?.getParcelable<ProjectInfo>("PROJECT_INFO")
            ?: throw IllegalArgumentException("Project info not found in arguments")

        // modelClass is ignored. The cast is unchecked, so a requested class that does not match
        // only fails later, where the result is used.
        return factory.create(info) as T
    }
}
