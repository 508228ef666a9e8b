/*
 * Builds the editor's view model from the fragment's injected factory and the project stored in
 * its arguments.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

internal class VersionEditorFragmentViewModelFactory(
    private val fragment: VersionEditorFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored. A missing PROJECT_KEY argument, or one that is not
        // a BasicProject, throws IllegalArgumentException.
        return this.fragment.viewModelFactory
            .create(requireNotNull(fragment.arguments?.getSerializable("PROJECT_KEY") as? BasicProject)) as T
    }
}
