package com.atlassian.android.jira.core.features.issue.create.di

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.issueScreenStateViewModel
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor
import com.atlassian.android.jira.core.features.issue.common.presentation.CreateIssue
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import dagger.Module
import dagger.Provides

/**
 * What the create issue screen's fields are given: the screen's issue state (one view model of the
 * fragment, read-only and mutable), its child fragment manager, its view models and the project and
 * issue type editor's settings.
 */
@Module
abstract class CreateIssueModule {

    companion object {

        @Provides
        fun provideIssueScreenState(fragment: CreateIssueFragment): IssueScreenState =
            issueScreenStateViewModel(fragment)

        @Provides
        fun provideMutableIssueScreenState(fragment: CreateIssueFragment): MutableIssueScreenState =
            issueScreenStateViewModel(fragment)

        @Provides
        fun provideFragmentManager(fragment: CreateIssueFragment): FragmentManager = fragment.childFragmentManager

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
            val fixed = CreateIssue.toArguments(fragment.requireArguments()).createIssueParameters.projectAndIssueFixed
            return ProjectAndIssueTypeEditor.Config(
                allowSubTasks = fixed,
                lockedProject = fixed,
                lockedIssueType = fixed
            )
        }
    }
}
