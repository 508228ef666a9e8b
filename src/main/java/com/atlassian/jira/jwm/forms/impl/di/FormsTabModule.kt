/*
 * Binds FormsTabUIProviderImpl as the FormsTabUIProvider and gives FormsTabFragment an injector.
 * AndroidSupportInjection.inject uses that injector in the fragment's onAttach.
 */
package com.atlassian.jira.jwm.forms.impl.di

import com.atlassian.jira.jwm.forms.FormsTabUIProvider
import com.atlassian.jira.jwm.forms.impl.FormsTabFragment
import com.atlassian.jira.jwm.forms.impl.FormsTabUIProviderImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The forms tab of business projects in a signed-in account's graph.
 */
@Module
abstract class FormsTabModule {

    @Binds
    abstract fun bindFormsTabUIProvider(impl: FormsTabUIProviderImpl): FormsTabUIProvider

    /**
     * Without this, injecting FormsTabFragment finds no injector for its class.
     */
    @ContributesAndroidInjector
    abstract fun contributeFormsTabFragment(): FormsTabFragment
}
