/*
 * Dagger module that meets IssueIncidentSearchRepository with the injected
 * IssueIncidentSearchRepositoryImpl, returned as it is, through an open provider that a subclass
 * can override.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.IssueIncidentSearchRepository
import com.atlassian.android.jira.core.features.issue.common.IssueIncidentSearchRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
open class IssueIncidentSearchModule {

    @Provides
    open fun provideIssueIncidentSearchRepository(impl: IssueIncidentSearchRepositoryImpl):
            IssueIncidentSearchRepository = impl
}
