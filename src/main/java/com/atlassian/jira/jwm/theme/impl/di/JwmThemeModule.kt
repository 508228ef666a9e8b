/*
 * Binds the colour mapping interface to its implementation and pulls in the summary tab and forms
 * tab modules, so a component that includes this module gets their bindings too.
 */
package com.atlassian.jira.jwm.theme.impl.di

import com.atlassian.jira.jwm.forms.impl.di.FormsTabModule
import com.atlassian.jira.jwm.summarytab.impl.di.SummaryTabModule
import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase
import com.atlassian.jira.jwm.theme.impl.GetJwmColourMappingUseCaseImpl
import dagger.Binds
import dagger.Module

@Module(includes = [SummaryTabModule::class, FormsTabModule::class])
abstract class JwmThemeModule {

    @Binds
    abstract fun bindGetJwmColourMappingUseCase(impl: GetJwmColourMappingUseCaseImpl): GetJwmColourMappingUseCase
}
