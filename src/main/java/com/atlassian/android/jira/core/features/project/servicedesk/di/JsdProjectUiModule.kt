/*
 * Registers JsdProjectFragment for Android injection with JsdProjectFragmentModule in its
 * generated subcomponent, and binds the JsdProjectNavigation interface to
 * JsdProjectNavigationImpl.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.di

import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectNavigationImpl
import com.atlassian.jira.feature.project.servicedesk.JsdProjectNavigation
import dagger.Binds

@Module
abstract class JsdProjectUiModule {

    /**
     * Only this subcomponent sees the fragment-derived bindings, such as ProjectInfo.
     */
    @ContributesAndroidInjector(modules = [JsdProjectFragmentModule::class])
    abstract fun getFragment(): JsdProjectFragment

    @Binds
    abstract fun bindJsdProjectNavigation(impl: JsdProjectNavigationImpl): JsdProjectNavigation
}
