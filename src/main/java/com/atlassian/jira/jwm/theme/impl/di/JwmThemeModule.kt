package com.atlassian.jira.jwm.theme.impl.di

import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase
import com.atlassian.jira.jwm.theme.impl.GetJwmColourMappingUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class JwmThemeModule {

    @Binds
    abstract fun bindGetJwmColourMappingUseCase(impl: GetJwmColourMappingUseCaseImpl): GetJwmColourMappingUseCase
}
