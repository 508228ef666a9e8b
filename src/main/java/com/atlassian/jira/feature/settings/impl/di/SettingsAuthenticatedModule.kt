/*
 * Binds AccountLocaleUseCase to AccountLocaleUseCaseImpl, so any graph that installs this module
 * injects that class wherever the interface is requested.
 */
package com.atlassian.jira.feature.settings.impl.di

import com.atlassian.jira.feature.settings.AccountLocaleUseCase
import com.atlassian.jira.feature.settings.impl.language.AccountLocaleUseCaseImpl
import dagger.Binds
import dagger.Module

/**
 * Settings in a signed-in account's graph.
 */
@Module
abstract class SettingsAuthenticatedModule {

    @Binds
    abstract fun bindAccountLocaleUseCase(impl: AccountLocaleUseCaseImpl): AccountLocaleUseCase
}
