/*
 * Wires the issue screen's shared state objects into Dagger. Each of the six ViewModels registered
 * in the ViewModel map also has a companion @Provides that fetches it with ViewModelProvider.get,
 * so consumers reach the instance held in that provider's ViewModelStore rather than a fresh one.
 * The @Binds methods then expose those instances under narrower interfaces, such as SetIssueId and
 * GetIssueId over one IssueIdAccessor, so the code that writes and the code that reads share one
 * object. CurrentProject and CascadingSelectSuggestions are also added to the change-listener
 * sets.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.arch.ViewModelKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.features.issue.common.data.DefaultOnCreateMetaChanged
import com.atlassian.android.jira.core.features.issue.common.data.DefaultOnIssueChanged
import com.atlassian.android.jira.core.features.issue.common.data.OnCreateMetaChanged
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueChanged
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueFieldsChanged
import com.atlassian.android.jira.core.features.issue.common.data.OnProjectSelectionChanged
import com.atlassian.android.jira.core.features.issue.common.data.project.DefaultProjectHierarchyAccessor
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectHierarchyAccessor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DefaultIssueIdAccessor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DefaultIssueParentHierarchyFieldFactory
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueIdAccessor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentHierarchyField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectSuggestions
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.DefaultCascadingSelectSuggestions
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.CurrentProject
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.DefaultCurrentProject
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.GetCurrentProject
import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectHierarchy
import com.atlassian.android.jira.core.features.issue.common.data.project.SetProjectHierarchy
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.IntoSet

@Module(includes = [IssueFragmentsModule::class])
internal abstract class IssueScreenModule {

    /**
     * Registers the injected DefaultIssueIdAccessor in the ViewModel map under its class key. This
     * is the same class that issueIdAccessor below passes to provider.get.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DefaultIssueIdAccessor::class)
    abstract fun defaultIssueIdAccessor(viewModel: DefaultIssueIdAccessor): ViewModel
    /**
     * SetIssueId and GetIssueId both resolve to the IssueIdAccessor returned by issueIdAccessor.
     * Code holding the setter and code holding the getter therefore work on the same object.
     */
    @Binds
    abstract fun bindSetIssueId(accessor: IssueIdAccessor): SetIssueId
    @Binds
    abstract fun bindGetIssueId(accessor: IssueIdAccessor): GetIssueId

    @Binds
    @IntoMap
    @ViewModelKey(DefaultProjectHierarchyAccessor::class)
    abstract fun defaultProjectHierarchyAccessor(viewModel: DefaultProjectHierarchyAccessor): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultCurrentProject::class)
    abstract fun defaultCurrentProject(viewModel: DefaultCurrentProject): ViewModel
    @Binds
    abstract fun parentHierarchyFieldFactory(factory: DefaultIssueParentHierarchyFieldFactory): IssueParentHierarchyField.Factory

    /**
     * The hierarchy getter and setter both resolve to the one ProjectHierarchyAccessor fetched in
     * bindProjectHierarchyAccessor.
     */
    @Binds
    abstract fun bindGetProjectHierarchy(accessor: ProjectHierarchyAccessor): GetProjectHierarchy
    @Binds
    abstract fun bindSetProjectHierarchy(accessor: ProjectHierarchyAccessor): SetProjectHierarchy
    /**
     * This is the same CurrentProject instance that is bound as OnProjectSelectionChanged below.
     */
    @Binds
    abstract fun bindGetCurrentProject(currentProject: CurrentProject): GetCurrentProject
    @Binds
    @IntoMap
    @ViewModelKey(DefaultOnIssueChanged::class)
    abstract fun onIssueChangedViewModel(defaultOnIssueChanged: DefaultOnIssueChanged): ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(DefaultOnCreateMetaChanged::class)
    abstract fun onCreateMetaChangedViewModel(defaultOnCreateMetaChanged: DefaultOnCreateMetaChanged): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultCascadingSelectSuggestions::class)
    abstract fun bindCascadingSelectSuggestions(
        cascadingSelectSuggestions: DefaultCascadingSelectSuggestions
    ): ViewModel

    /**
     * This is the unique binding, for direct injection of OnProjectSelectionChanged. The next
     * method adds the same CurrentProject to Set<OnProjectSelectionChanged>, so it is reachable
     * both ways, and removing either one breaks the requests that depend on it.
     */
    @Binds
    abstract fun projectSelectionChanged(
        currentProject: CurrentProject
    ): OnProjectSelectionChanged

    @Binds
    @IntoSet
    abstract fun projectSelectionChangedIntoMap(
        currentProject: CurrentProject
    ): OnProjectSelectionChanged

    /**
     * Makes the cascading-select ViewModel one of the elements injected as
     * Set<OnIssueFieldsChanged>.
     */
    @Binds
    @IntoSet
    abstract fun bindCascadingSelectSuggestionsChanged(
        cascadingSelectSuggestions: CascadingSelectSuggestions
    ): OnIssueFieldsChanged

    /**
     * These providers are unscoped, so each injection calls provider.get again. Sharing comes from
     * the ViewModelProvider, which returns the instance already in its store for that class and
     * creates it only on the first request. Consumers therefore share state only when they are
     * given the same ViewModelProvider.
     */
    companion object {
        @Provides
        fun currentProject(provider: ViewModelProvider): CurrentProject =
            provider.get(DefaultCurrentProject::class.java)

        @Provides
        fun onIssueChanged(provider: ViewModelProvider): OnIssueChanged =
            provider.get(DefaultOnIssueChanged::class.java)

        @Provides
        fun onCreateMetaChanged(provider: ViewModelProvider): OnCreateMetaChanged =
            provider.get(DefaultOnCreateMetaChanged::class.java)

        @Provides
        fun cascadingSelectSuggestions(provider: ViewModelProvider): CascadingSelectSuggestions =
            provider.get(DefaultCascadingSelectSuggestions::class.java)

        @Provides
        fun bindProjectHierarchyAccessor(
            provider: ViewModelProvider
        ): ProjectHierarchyAccessor =
            provider.get(DefaultProjectHierarchyAccessor::class.java)

        @Provides
        fun issueIdAccessor(provider: ViewModelProvider): IssueIdAccessor =
            provider.get(DefaultIssueIdAccessor::class.java)
    }
}
