/*
 * Dagger module that adds IssueExtensionPanelViewModel to the multibound map of ViewModel
 * instances, keyed by its class, so it can be looked up by that class from the injected map.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelViewModel

import dagger.Binds
import dagger.Module

@Module
abstract class IssueExtensionPanelFragmentModule {
    @Binds
    @IntoMap
    @ViewModelKey(IssueExtensionPanelViewModel::class)
    abstract fun bindGlancePanelViewModel(issueExtensionPanelViewModel: IssueExtensionPanelViewModel): ViewModel
}
