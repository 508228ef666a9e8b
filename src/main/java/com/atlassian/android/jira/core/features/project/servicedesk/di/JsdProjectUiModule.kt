package com.atlassian.android.jira.core.features.project.servicedesk.di

import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class JsdProjectUiModule {

    /**
     * Generates the Dagger subcomponent that injects JsdProjectFragment.
     */
    @ContributesAndroidInjector(modules = [JsdProjectFragmentModule::class])
    abstract fun getFragment(): JsdProjectFragment
}
