/*
 * Dagger module that generates injector subcomponents for the issue screens: viewing, creating and
 * transitioning an issue, each as an activity and a fragment, plus the issue panel fragment. Only
 * the view, create and transition fragment injectors install extra feature modules, so those
 * bindings exist just inside those fragments' subcomponents; the activities and the panel fragment
 * see only what the parent component provides.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueActivity
import com.atlassian.android.jira.core.features.issue.create.di.CreateIssueModule
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenActivity
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.transition.di.TransitionIssueModule
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment

import com.atlassian.android.jira.core.features.issue.view.di.ViewIssueModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class IssueActivityModule {
    @ContributesAndroidInjector
    abstract fun getViewIssueActivity(): ViewIssueActivity

    /**
     * ViewIssueModule bindings are reachable from this fragment's subcomponent, not from
     * ViewIssueActivity's.
     */
    @ContributesAndroidInjector(modules = [ViewIssueModule::class])
    abstract fun getViewIssueFragment(): ViewIssueFragment

    @ContributesAndroidInjector
    abstract fun getCreateIssueActivity(): CreateIssueActivity

    @ContributesAndroidInjector(modules = [CreateIssueModule::class])
    abstract fun getCreateIssueFragment(): CreateIssueFragment

    @ContributesAndroidInjector(modules = [TransitionIssueModule::class])
    abstract fun getTransitionScreenFragment(): TransitionScreenFragment

    @ContributesAndroidInjector
    abstract fun getTransitionScreenActivity(): TransitionScreenActivity

    @ContributesAndroidInjector
    abstract fun getIssuePanelFragment(): IssuePanelFragment
}
