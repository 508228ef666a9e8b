/*
 * Dagger module exposing the single DefaultIssueIntentsApi implementation under both the
 * ViewIssueIntentApi and CreateIssueIntentApi interfaces, so anything requesting either interface
 * receives that class.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.CreateIssueIntentApi
import com.atlassian.android.jira.core.features.issue.common.DefaultIssueIntentsApi
import com.atlassian.android.jira.core.features.issue.common.ViewIssueIntentApi

import dagger.Binds
import dagger.Module

@Module
abstract class IssueIntentsApiModule {

    @Binds
    abstract fun bindCreateIssueIntentApi(issueIntentsApi: DefaultIssueIntentsApi): ViewIssueIntentApi

    @Binds
    abstract fun bindViewIssueIntentApi(issueIntentsApi: DefaultIssueIntentsApi): CreateIssueIntentApi
}
