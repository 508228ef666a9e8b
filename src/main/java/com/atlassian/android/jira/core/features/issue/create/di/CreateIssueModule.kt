/*
 * Dagger bindings for the create issue screen, each drawn from the CreateIssueFragment in the
 * graph or, for the two qualified field factories, from Dagger-built FieldViewFactoryImpl
 * instances. IssueScreenModule's bindings come in as well. The fragment-based providers are
 * resolved when the graph asks for them, so by then the fragment must have its arguments and be
 * able to host view models.
 */
package com.atlassian.android.jira.core.features.issue.create.di

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.features.issue.common.FieldViewFactory
import com.atlassian.android.jira.core.features.issue.common.FieldViewFactoryImpl
import com.atlassian.android.jira.core.features.issue.common.di.AssigneeFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.IssueScreenModule
import com.atlassian.android.jira.core.features.issue.common.di.ReporterFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.issueScreenStateViewModel
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.AssigneeCreateIssueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.AssigneeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation.ReporterCreateIssueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation.ReporterFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * What the create issue screen's fields are given: the screen's issue state (one view model of the
 * fragment, read-only and mutable), its child fragment manager, its view models, the project and
 * issue type editor's settings, and the create editors of the assignee and reporter fields.
 */
@Module(includes = [IssueScreenModule::class])
abstract class CreateIssueModule {

    /**
     * Wherever a FieldViewFactory qualified with AssigneeFieldQualifier is asked for, Dagger hands
     * out this implementation; its type arguments choose the assignee's create editor, its display
     * and the automatic save container.
     */
    @Binds
    @AssigneeFieldQualifier
    abstract fun provideAssigneeFieldFieldFactory(
        factory: FieldViewFactoryImpl<AssigneeCreateIssueFieldEditor, AssigneeFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    /**
     * The same binding for the reporter qualifier, with the reporter's create editor and display.
     */
    @Binds
    @ReporterFieldQualifier
    abstract fun provideReporterFieldFieldFactory(
        factory: FieldViewFactoryImpl<ReporterCreateIssueFieldEditor, ReporterFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    companion object {

        /**
         * Readers of the screen state get this read-only type, built by issueScreenStateViewModel
         * from the create fragment.
         */
        @Provides
        fun provideIssueScreenState(fragment: CreateIssueFragment): IssueScreenState =
            issueScreenStateViewModel(fragment)

        /**
         * Writers get the mutable type from the same call on the same fragment.
         */
        @Provides
        fun provideMutableIssueScreenState(fragment: CreateIssueFragment): MutableIssueScreenState =
            issueScreenStateViewModel(fragment)

        /**
         * Fragments added through the child manager belong to the create fragment and are
         * destroyed with it.
         */
        @Provides
        fun provideFragmentManager(fragment: CreateIssueFragment): FragmentManager = fragment.childFragmentManager

        /**
         * View models got from this provider are kept in the create fragment's store and built by
         * the app's ViewModelFactory.
         */
        @Provides
        fun viewModelProvider(
            fragment: CreateIssueFragment,
            viewModelFactory: ViewModelFactory
        ): ViewModelProvider =
            ViewModelProvider(fragment, viewModelFactory)

        /**
         * A project and issue type fixed by the caller (a sub-task of a parent) can't be changed,
         * and only then may the issue type be a sub-task.
         */
        @Provides
        fun projectAndIssueTypeEditorConfig(fragment: CreateIssueFragment): ProjectAndIssueTypeEditor.Config {
            // requireArguments throws IllegalStateException when the fragment was created without
            // arguments.
            val fixed = CreateIssue.toArguments(fragment.requireArguments()).createIssueParameters.projectAndIssueFixed
            // Example: projectAndIssueFixed true sets all three flags true; false leaves the
            // project and type free and sub-task types excluded.
            return ProjectAndIssueTypeEditor.Config(
                allowSubTasks = fixed,
                lockedProject = fixed,
                lockedIssueType = fixed
            )
        }
    }
}
