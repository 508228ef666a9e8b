/*
 * AuthenticatedComponent installs this module. Each method here generates a subcomponent factory
 * keyed by its activity class, so these activities get their bindings from the account graph.
 * Including AppUpdateUiModule brings its bindings into any graph that installs this module.
 */
package com.atlassian.android.jira.core.di.authenticated

import com.atlassian.android.jira.core.features.appupdate.di.AppUpdateUiModule
import com.atlassian.android.jira.core.features.home.HomeActivity
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The account-scoped graph injects these activities through their generated subcomponents.
 */
@Module(includes = [AppUpdateUiModule::class])
abstract class AccountEntryPoints {
    @ContributesAndroidInjector
    abstract fun getMainActivity(): MainActivity
    @ContributesAndroidInjector
    abstract fun getIssueSearchActivity(): IssueSearchActivity
    @ContributesAndroidInjector
    abstract fun getHomeActivity(): HomeActivity
}
