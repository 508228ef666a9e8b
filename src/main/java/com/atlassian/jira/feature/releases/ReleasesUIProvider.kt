package com.atlassian.jira.feature.releases

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

/**
 * Builds the releases screen of a project and the version editor that issue fields open.
 */
interface ReleasesUIProvider {
    /**
     * The class of the releases screen, so a fragment factory can tell it apart.
     */
    val fragment: Class<out Fragment>

    /**
     * A releases screen for the fragment manager to restore; its arguments come from the saved state.
     */
    fun buildReleasesFragment(): Fragment

    fun buildReleasesFragment(projectInfo: ProjectInfo): Fragment

    fun buildVersionEditor(project: BasicProject): DialogFragment

    /**
     * Hands the versions that the editor creates to the listener.
     */
    fun setVersionEditorListener(fragment: DialogFragment, listener: IterableValueCreatedListener)
}
