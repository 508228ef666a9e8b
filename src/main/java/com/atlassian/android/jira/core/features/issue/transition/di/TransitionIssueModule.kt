/*
 * Dagger module that wires the issue field screen to a TransitionScreenFragment instance that must
 * already be in the graph. It binds that fragment as the generic Fragment and uses it to create
 * the ViewModelProvider, the IssueScreenState and the child FragmentManager. It supplies a project
 * and issue type editor config with every flag off. It also exposes five qualified
 * FieldViewFactory bindings, each fixing the editor, display and container types for one field.
 */
package com.atlassian.android.jira.core.features.issue.transition.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.features.issue.common.FieldViewFactory
import com.atlassian.android.jira.core.features.issue.common.FieldViewFactoryImpl
import com.atlassian.android.jira.core.features.issue.common.di.AssigneeFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.IssueScreenModule
import com.atlassian.android.jira.core.features.issue.common.di.JsmRequestTypeFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.ParentFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.ReporterFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.WorklogFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.container.ChromelessSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.issueScreenStateViewModel
import com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation.ParentInlineFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation.ParentInlineFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.AssigneeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.AssigneeViewIssueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation.ReporterFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation.ReporterViewIssueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition.TransitionWorklogFieldEditor
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Pulls IssueScreenModule's bindings into the same graph, so anything there that asks for
 * Fragment, FragmentManager or IssueScreenState receives the transition-screen versions provided
 * here.
 */
@Module(includes = [IssueScreenModule::class])
internal abstract class TransitionIssueModule private constructor() {

    /**
     * Requests for a plain Fragment resolve to the injected TransitionScreenFragment itself, with
     * no wrapper or copy.
     */
    @Binds
    abstract fun bindFragment(fragment: TransitionScreenFragment): Fragment

    companion object {

        /**
         * The provider is keyed to the transition fragment, so view models fetched through it are
         * kept in that fragment's ViewModelStore. Every injection site that obtains the same view
         * model class therefore shares one instance, even though a new provider object may be
         * built for each injection.
         */
        @Provides
        fun viewModelProvider(
            fragment: TransitionScreenFragment,
            viewModelFactory: ViewModelFactory
        ): ViewModelProvider =
            ViewModelProvider(fragment, viewModelFactory)

        /**
         * Delegates to issueScreenStateViewModel, using the transition fragment as the owner.
         */
        @Provides
        fun provideIssueScreenState(fragment: TransitionScreenFragment): IssueScreenState =
            issueScreenStateViewModel(fragment)

        /**
         * Supplies the child manager, so fragments added through it are nested in the transition
         * screen and follow its lifecycle rather than the activity's.
         */
        @Provides
        fun provideFragmentManager(fragment: TransitionScreenFragment): FragmentManager = fragment.childFragmentManager

        /**
         * Every flag is off: no sub-tasks, and neither the project nor the issue type is locked.
         */
        @Provides
        fun provideIssueTypeEditorConfig() = ProjectAndIssueTypeEditor.Config(
            allowSubTasks = false,
            lockedProject = false,
            lockedIssueType = false
        )
    }

    @Binds
    @AssigneeFieldQualifier
    abstract fun provideAssigneeFieldFieldFactory(
        factory: FieldViewFactoryImpl<AssigneeViewIssueFieldEditor, AssigneeFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    /**
     * Parent is the only field here placed in ChromelessSaveFieldContainer.
     */
    @Binds
    @ParentFieldQualifier
    abstract fun provideParentFieldFactory(
        factory: FieldViewFactoryImpl<ParentInlineFieldEditor, ParentInlineFieldDisplay, ChromelessSaveFieldContainer>
    ): FieldViewFactory

    /**
     * Reporter uses the same container type as assignee.
     */
    @Binds
    @ReporterFieldQualifier
    abstract fun provideReporterFieldFieldFactory(
        factory: FieldViewFactoryImpl<ReporterViewIssueFieldEditor, ReporterFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    /**
     * For worklog, the editor, display and container are all transition-specific types.
     */
    @Binds
    @WorklogFieldQualifier
    abstract fun provideWorklogFieldFactory(
        factory: FieldViewFactoryImpl<TransitionWorklogFieldEditor, TransitionWorklogFieldDisplay, TransitionWorklogFieldContainer>
    ): FieldViewFactory

    /**
     * Request type also uses AutomaticSaveFieldContainer.
     */
    @Binds
    @JsmRequestTypeFieldQualifier
    abstract fun providerRequestTypeFieldFactory(
        factory: FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory
}
