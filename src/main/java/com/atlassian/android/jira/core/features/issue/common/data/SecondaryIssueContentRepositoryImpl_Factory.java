/*
 * Builds SecondaryIssueContentRepositoryImpl objects for Dagger from seven dependencies. Five are
 * local data sources, for comments, worklogs, history, remote links and pinned fields; one is a
 * secondary remote data source, and one is a DateTimeProvider. The constructor and create() store
 * the providers unresolved. Each get() resolves all seven in constructor order and passes them
 * through newInstance to the repository constructor, so every call gives a new repository.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.data.local.PinnedFieldsLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.local.RemoteLinksLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.SecondaryGiraRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource;
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;
import com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSource;
import com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondaryIssueContentRepositoryImpl_Factory implements Factory<SecondaryIssueContentRepositoryImpl> {
  private final Provider<CommentLocalDataSource> commentLocalDataSourceProvider;

  private final Provider<WorklogLocalDataSource> worklogLocalDataSourceProvider;

  private final Provider<HistoryLocalDataSource> historyLocalDataSourceProvider;

  private final Provider<RemoteLinksLocalDataSource> remoteLinksLocalDataSourceProvider;

  private final Provider<PinnedFieldsLocalDataSource> pinnedFieldsLocalDataSourceProvider;

  private final Provider<SecondaryGiraRemoteDataSource> secondaryGiraRemoteDataSourceProvider;

  /**
   * This is a Provider whose values are DateTimeProvider objects; dateTimeProvider.get() yields
   * the time source itself, not a time value.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  /**
   * The seven providers must be passed in the same order as the fields and newInstance parameters:
   * comments, worklogs, history, remote links, pinned fields, remote source, time source.
   */
  public SecondaryIssueContentRepositoryImpl_Factory(
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<WorklogLocalDataSource> worklogLocalDataSourceProvider,
      Provider<HistoryLocalDataSource> historyLocalDataSourceProvider,
      Provider<RemoteLinksLocalDataSource> remoteLinksLocalDataSourceProvider,
      Provider<PinnedFieldsLocalDataSource> pinnedFieldsLocalDataSourceProvider,
      Provider<SecondaryGiraRemoteDataSource> secondaryGiraRemoteDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.commentLocalDataSourceProvider = commentLocalDataSourceProvider;
    this.worklogLocalDataSourceProvider = worklogLocalDataSourceProvider;
    this.historyLocalDataSourceProvider = historyLocalDataSourceProvider;
    this.remoteLinksLocalDataSourceProvider = remoteLinksLocalDataSourceProvider;
    this.pinnedFieldsLocalDataSourceProvider = pinnedFieldsLocalDataSourceProvider;
    this.secondaryGiraRemoteDataSourceProvider = secondaryGiraRemoteDataSourceProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public SecondaryIssueContentRepositoryImpl get() {
    // Every provider is resolved on each call; if any one fails, no repository is built.
    return newInstance(commentLocalDataSourceProvider.get(), worklogLocalDataSourceProvider.get(), historyLocalDataSourceProvider.get(), remoteLinksLocalDataSourceProvider.get(), pinnedFieldsLocalDataSourceProvider.get(), secondaryGiraRemoteDataSourceProvider.get(), dateTimeProvider.get());
  }

  public static SecondaryIssueContentRepositoryImpl_Factory create(
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<WorklogLocalDataSource> worklogLocalDataSourceProvider,
      Provider<HistoryLocalDataSource> historyLocalDataSourceProvider,
      Provider<RemoteLinksLocalDataSource> remoteLinksLocalDataSourceProvider,
      Provider<PinnedFieldsLocalDataSource> pinnedFieldsLocalDataSourceProvider,
      Provider<SecondaryGiraRemoteDataSource> secondaryGiraRemoteDataSourceProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new SecondaryIssueContentRepositoryImpl_Factory(commentLocalDataSourceProvider, worklogLocalDataSourceProvider, historyLocalDataSourceProvider, remoteLinksLocalDataSourceProvider, pinnedFieldsLocalDataSourceProvider, secondaryGiraRemoteDataSourceProvider, dateTimeProvider);
  }

  /**
   * Lets callers construct the repository from already resolved dependencies, skipping the
   * providers.
   */
  public static SecondaryIssueContentRepositoryImpl newInstance(
      CommentLocalDataSource commentLocalDataSource, WorklogLocalDataSource worklogLocalDataSource,
      HistoryLocalDataSource historyLocalDataSource,
      RemoteLinksLocalDataSource remoteLinksLocalDataSource,
      PinnedFieldsLocalDataSource pinnedFieldsLocalDataSource,
      SecondaryGiraRemoteDataSource secondaryGiraRemoteDataSource, DateTimeProvider dateTimeProvider) {
    return new SecondaryIssueContentRepositoryImpl(commentLocalDataSource, worklogLocalDataSource, historyLocalDataSource, remoteLinksLocalDataSource, pinnedFieldsLocalDataSource, secondaryGiraRemoteDataSource, dateTimeProvider);
  }
}
