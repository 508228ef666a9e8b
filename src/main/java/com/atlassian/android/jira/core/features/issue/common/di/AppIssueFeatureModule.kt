package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.field.iterable.labels.AppShowIssuesInLabel
import com.atlassian.android.jira.core.features.issue.common.field.iterable.labels.ShowIssuesInLabel
import dagger.Binds
import dagger.Module

@Module
abstract class AppIssueFeatureModule {

  /**
   * Requests for ShowIssuesInLabel receive AppShowIssuesInLabel, with no provider body needed.
   */
  @Binds
  abstract fun bindShowIssuesInLabel(implementation: AppShowIssuesInLabel): ShowIssuesInLabel
}
