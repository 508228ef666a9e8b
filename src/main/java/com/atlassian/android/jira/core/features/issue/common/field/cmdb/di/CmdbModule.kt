/*
 * Dagger module that binds the SearchCmdbUseCase interface to SearchCmdbUseCaseImpl, so injecting
 * the interface supplies the constructor-injected implementation.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.di

import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCase
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCaseImpl

import dagger.Module
import dagger.Provides

@Module
abstract class CmdbModule {

    @Module
    companion object {
        @Provides
        fun getSearchCmdbUseCase(instance: SearchCmdbUseCaseImpl): SearchCmdbUseCase =
            instance
    }
}
