/*
 * Supplies FetchIssueByKey objects to Dagger from ten providers held as final fields. Nothing is
 * resolved at construction. get() calls each provider once, left to right, and passes the results
 * to newInstance, the single call site of the FetchIssueByKey constructor, so every get() yields a
 * new object. Its dependency list is the FetchIssueById factory's minus the
 * GetTimeSpentHintUseCase provider. From projectIssueRepositoryProvider onward, each argument
 * therefore sits one position earlier than in that factory.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueByKey_Factory implements Factory<FetchIssueByKey> {
  /**
   * A Provider of IssueProvider, named without the usual Provider suffix. Calling get() on it
   * returns the IssueProvider instance itself.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<MyselfProvider> myselfProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<SecondaryIssueContentRepository> secondaryIssueContentRepositoryProvider;

  private final Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider;

  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  private final Provider<FetchSecondaryIssueContent> fetchSecondaryIssueContentProvider;

  private final Provider<ActivitySortOrderRepository> activitySortOrderRepositoryProvider;

  private final Provider<FixEditMetaEditableUseCase> fixEditMetaEditableUseCaseProvider;

  /**
   * Resolved last in get(), so it is only requested after all nine other providers have returned
   * without throwing.
   */
  private final Provider<GetWatchersUseCase> getWatchersUseCaseProvider;

  /**
   * Providers are stored as given. A null is not rejected here and fails only at the matching
   * get() call.
   */
  public FetchIssueByKey_Factory(Provider<IssueProvider> issueProvider,
      Provider<MyselfProvider> myselfProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<SecondaryIssueContentRepository> secondaryIssueContentRepositoryProvider,
      Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<FetchSecondaryIssueContent> fetchSecondaryIssueContentProvider,
      Provider<ActivitySortOrderRepository> activitySortOrderRepositoryProvider,
      Provider<FixEditMetaEditableUseCase> fixEditMetaEditableUseCaseProvider,
      Provider<GetWatchersUseCase> getWatchersUseCaseProvider) {
    this.issueProvider = issueProvider;
    this.myselfProvider = myselfProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.secondaryIssueContentRepositoryProvider = secondaryIssueContentRepositoryProvider;
    this.issueExtensionsRepositoryProvider = issueExtensionsRepositoryProvider;
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.fetchSecondaryIssueContentProvider = fetchSecondaryIssueContentProvider;
    this.activitySortOrderRepositoryProvider = activitySortOrderRepositoryProvider;
    this.fixEditMetaEditableUseCaseProvider = fixEditMetaEditableUseCaseProvider;
    this.getWatchersUseCaseProvider = getWatchersUseCaseProvider;
  }

  @Override
  public FetchIssueByKey get() {
    // If any provider throws, the providers after it in this list are not called. The exception
    // then propagates out of get() and no object is created.
    return newInstance(issueProvider.get(), myselfProvider.get(), permissionRepositoryProvider.get(), secondaryIssueContentRepositoryProvider.get(), issueExtensionsRepositoryProvider.get(), projectIssueRepositoryProvider.get(), fetchSecondaryIssueContentProvider.get(), activitySortOrderRepositoryProvider.get(), fixEditMetaEditableUseCaseProvider.get(), getWatchersUseCaseProvider.get());
  }

  /**
   * Same as the constructor. Each call creates a separate factory holding the given providers.
   */
  public static FetchIssueByKey_Factory create(Provider<IssueProvider> issueProvider,
      Provider<MyselfProvider> myselfProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<SecondaryIssueContentRepository> secondaryIssueContentRepositoryProvider,
      Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<FetchSecondaryIssueContent> fetchSecondaryIssueContentProvider,
      Provider<ActivitySortOrderRepository> activitySortOrderRepositoryProvider,
      Provider<FixEditMetaEditableUseCase> fixEditMetaEditableUseCaseProvider,
      Provider<GetWatchersUseCase> getWatchersUseCaseProvider) {
    return new FetchIssueByKey_Factory(issueProvider, myselfProvider, permissionRepositoryProvider, secondaryIssueContentRepositoryProvider, issueExtensionsRepositoryProvider, projectIssueRepositoryProvider, fetchSecondaryIssueContentProvider, activitySortOrderRepositoryProvider, fixEditMetaEditableUseCaseProvider, getWatchersUseCaseProvider);
  }

  /**
   * Builds a FetchIssueByKey from dependencies already in hand, skipping the providers. get()
   * funnels through here as well.
   */
  public static FetchIssueByKey newInstance(IssueProvider issueProvider,
      MyselfProvider myselfProvider, PermissionRepository permissionRepository,
      SecondaryIssueContentRepository secondaryIssueContentRepository,
      IssueExtensionsRepository issueExtensionsRepository,
      ProjectIssueRepository projectIssueRepository,
      FetchSecondaryIssueContent fetchSecondaryIssueContent,
      ActivitySortOrderRepository activitySortOrderRepository,
      FixEditMetaEditableUseCase fixEditMetaEditableUseCase,
      GetWatchersUseCase getWatchersUseCase) {
    // The arguments are positional, so these ten must stay in the order of the FetchIssueByKey
    // constructor's parameters.
    return new FetchIssueByKey(issueProvider, myselfProvider, permissionRepository, secondaryIssueContentRepository, issueExtensionsRepository, projectIssueRepository, fetchSecondaryIssueContent, activitySortOrderRepository, fixEditMetaEditableUseCase, getWatchersUseCase);
  }
}
