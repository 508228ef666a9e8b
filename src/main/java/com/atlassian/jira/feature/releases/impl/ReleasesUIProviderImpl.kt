/*
 * Creates the releases tab fragment and the version editor dialog through injected providers,
 * attaching their arguments when there is data to pass, and wires a creation listener into the
 * editor.
 */
package com.atlassian.jira.feature.releases.impl

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreatedListener
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.IterableValueCreator
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.VersionEditorFragment
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.pvs.ui.releases.ReleasesTabFragment
import com.atlassian.jira.feature.releases.ReleasesUIProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * The releases screen of a project is its releases tab; the version editor is the one the tab
 * opens too.
 */
class ReleasesUIProviderImpl @Inject constructor(
    private val releasesTabFragmentProvider: Provider<ReleasesTabFragment>,
    private val versionEditorFragmentProvider: Provider<VersionEditorFragment>
) : ReleasesUIProvider {

    /**
     * Reported as ReleasesTabFragment so that it matches what both releases build methods return.
     */
    override val fragment: Class<out Fragment> = ReleasesTabFragment::class.java

    /**
     * Returns the provider's fragment as is, without arguments.
     */
    override fun buildReleasesFragment(): Fragment = releasesTabFragmentProvider.get()

    override fun buildReleasesFragment(projectInfo: ProjectInfo): Fragment =
        releasesTabFragmentProvider.get().apply {
            // Arguments are set here, before the fragment is handed out, as Android accepts them
            // only until the fragment's state is saved.
            arguments = ReleasesTabFragment.buildArguments(projectInfo)
        }

    override fun buildVersionEditor(project: BasicProject): DialogFragment =
        versionEditorFragmentProvider.get().apply {
            arguments = VersionEditorFragment.buildArguments(project)
        }

    /**
     * The cast throws ClassCastException for any dialog that does not implement
     * IterableValueCreator, so the given fragment must be one that does.
     */
    override fun setVersionEditorListener(fragment: DialogFragment, listener: IterableValueCreatedListener) {
        (fragment as IterableValueCreator).setListener(listener)
    }
}
