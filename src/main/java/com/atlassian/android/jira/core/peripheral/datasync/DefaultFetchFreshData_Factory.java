/*
 * Supplies DefaultFetchFreshData objects for dependency injection by holding twelve providers, one
 * per collaborator that class takes. They range from project, board, notification and account
 * repositories to mobile config and features, an analytics tracker, an all-accounts
 * personal-information cleaner, the MyselfProvider and a filters use case. The constructor or
 * create only stores the providers. Each get() call then resolves every provider once and hands
 * the twelve values to newInstance, which calls the DefaultFetchFreshData constructor by position.
 */
package com.atlassian.android.jira.core.peripheral.datasync;

import com.atlassian.android.jira.core.common.internal.data.pii.AllAccountsPersonallyIdentifiableInformationCleaner;
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.board.data.BoardRepositoryFactory;
import com.atlassian.android.jira.core.features.board.data.BoardSearchRepository;
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCase;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.android.jira.core.features.config.MobileFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchFreshData_Factory implements Factory<DefaultFetchFreshData> {
  /**
   * All twelve Provider fields are final and set once in the constructor, so one factory can serve
   * any number of get() calls.
   */
  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  private final Provider<BoardSearchRepository> boardSearchRepositoryProvider;

  private final Provider<BoardRepositoryFactory> boardRepositoryFactoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  /**
   * This field is a Provider of MobileConfigProvider, while the newInstance parameter with the
   * same name is the MobileConfigProvider itself; myselfProvider follows the same pattern.
   */
  private final Provider<MobileConfigProvider> mobileConfigProvider;

  /**
   * analyticsProvider yields a JiraUserEventTracker, which newInstance receives under the name
   * analytics.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<AllAccountsPersonallyIdentifiableInformationCleaner> allAccountsPIICleanerProvider;

  private final Provider<MyselfProvider> myselfProvider;

  private final Provider<GetFiltersUseCase> getFiltersUseCaseProvider;

  /**
   * Parameters come in the same order as the fields and as the DefaultFetchFreshData constructor
   * arguments. Keeping every list aligned lets a reader check each wire-up by position.
   */
  public DefaultFetchFreshData_Factory(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<BoardSearchRepository> boardSearchRepositoryProvider,
      Provider<BoardRepositoryFactory> boardRepositoryFactoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<AllAccountsPersonallyIdentifiableInformationCleaner> allAccountsPIICleanerProvider,
      Provider<MyselfProvider> myselfProvider,
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider) {
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.boardSearchRepositoryProvider = boardSearchRepositoryProvider;
    this.boardRepositoryFactoryProvider = boardRepositoryFactoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.mobileConfigProvider = mobileConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.allAccountsPIICleanerProvider = allAccountsPIICleanerProvider;
    this.myselfProvider = myselfProvider;
    this.getFiltersUseCaseProvider = getFiltersUseCaseProvider;
  }

  @Override
  public DefaultFetchFreshData get() {
    // Java evaluates arguments left to right, so the providers are asked in field order from
    // projectIssueRepositoryProvider to getFiltersUseCaseProvider. A provider that throws ends the
    // call before the later providers run and before any DefaultFetchFreshData is built. Each
    // successful call yields a new instance.
    return newInstance(projectIssueRepositoryProvider.get(), boardSearchRepositoryProvider.get(), boardRepositoryFactoryProvider.get(), notificationRepositoryProvider.get(), projectRepositoryProvider.get(), mobileConfigProvider.get(), analyticsProvider.get(), accountRepositoryProvider.get(), mobileFeaturesProvider.get(), allAccountsPIICleanerProvider.get(), myselfProvider.get(), getFiltersUseCaseProvider.get());
  }

  /**
   * This static entry point matches the constructor and, like it, calls no provider.
   */
  public static DefaultFetchFreshData_Factory create(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<BoardSearchRepository> boardSearchRepositoryProvider,
      Provider<BoardRepositoryFactory> boardRepositoryFactoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<AllAccountsPersonallyIdentifiableInformationCleaner> allAccountsPIICleanerProvider,
      Provider<MyselfProvider> myselfProvider,
      Provider<GetFiltersUseCase> getFiltersUseCaseProvider) {
    return new DefaultFetchFreshData_Factory(projectIssueRepositoryProvider, boardSearchRepositoryProvider, boardRepositoryFactoryProvider, notificationRepositoryProvider, projectRepositoryProvider, mobileConfigProvider, analyticsProvider, accountRepositoryProvider, mobileFeaturesProvider, allAccountsPIICleanerProvider, myselfProvider, getFiltersUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so other wiring can build DefaultFetchFreshData
   * directly without providers. Adding a dependency needs a matching change to the fields, the
   * constructor and create parameters, this list and the get() call.
   */
  public static DefaultFetchFreshData newInstance(
      ProjectIssueRepository projectIssueRepository, BoardSearchRepository boardSearchRepository,
      BoardRepositoryFactory boardRepositoryFactory,
      NotificationRepository notificationRepository, ProjectRepository projectRepository,
      MobileConfigProvider mobileConfigProvider, JiraUserEventTracker analytics,
      AccountRepository accountRepository, MobileFeatures mobileFeatures,
      AllAccountsPersonallyIdentifiableInformationCleaner allAccountsPIICleaner,
      MyselfProvider myselfProvider, GetFiltersUseCase getFiltersUseCase) {
    return new DefaultFetchFreshData(projectIssueRepository, boardSearchRepository, boardRepositoryFactory, notificationRepository, projectRepository, mobileConfigProvider, analytics, accountRepository, mobileFeatures, allAccountsPIICleaner, myselfProvider, getFiltersUseCase);
  }
}
