/*
 * Binds the approvals tab provider interface to its implementation and contributes an Android
 * injector for ApprovalsTabFragment, through which the fragment receives its use case and board
 * info fields.
 */
package com.atlassian.jira.feature.approvals.impl.di

import com.atlassian.jira.feature.approvals.ApprovalsTabUIProvider
import com.atlassian.jira.feature.approvals.impl.ApprovalsTabFragment
import com.atlassian.jira.feature.approvals.impl.ApprovalsTabUIProviderImpl
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The approvals tab of the project view, whose board the tab reads.
 */
@Module
abstract class ApprovalsTabModule {

    @Binds
    abstract fun bindApprovalsTabUIProvider(impl: ApprovalsTabUIProviderImpl): ApprovalsTabUIProvider

    @ContributesAndroidInjector
    abstract fun contributeApprovalsTabFragment(): ApprovalsTabFragment
}
