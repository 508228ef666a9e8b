/*
 * Exposes IssueProviderImpl as the IssueProvider under IssueScope, so each component carrying that
 * scope holds one instance. Both the class and the method are open, so a subclass can override the
 * binding.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.data.IssueProviderImpl
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.di.IssueScope
import dagger.Module
import dagger.Provides

@Module
internal open class ProxyIssueProviderModule {
    @Provides
    @IssueScope
    open fun bindIssueProvider(
        impl: IssueProviderImpl
    ): IssueProvider = impl
}
