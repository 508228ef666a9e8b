/*
 * Dagger module that satisfies SearchGroupsUseCase with the GroupsRemoteDataSource instance, so
 * anything injecting the use case receives that data source.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.di

import com.atlassian.android.jira.core.features.issue.common.data.remote.GroupsRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.SearchGroupsUseCase
import dagger.Module
import dagger.Provides

@Suppress("UnnecessaryAbstractClass")
@Module
abstract class MultiGroupPickerFragmentModule {
    companion object {
        /**
         * Declared in the companion so Dagger can call it without creating an instance of the
         * abstract module.
         */
        @Provides
        fun provideDefaultSearchGroups(impl: GroupsRemoteDataSource): SearchGroupsUseCase = impl
    }
}
