/*
 * Supplies FetchIssueById objects to Dagger from eleven providers. The constructor and create()
 * only keep the providers. get() resolves each one in parameter order and hands the results to
 * newInstance, the one place that calls the FetchIssueById constructor. Each get() builds a new
 * FetchIssueById, while sharing of the dependencies depends on each provider. Its list matches the
 * FetchIssueByKey factory's except for the extra GetTimeSpentHintUseCase provider in sixth
 * position.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository;
import com.atlassian.jira.feature.issue.activity.worklog.domain.GetTimeSpentHintUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueById_Factory implements Factory<FetchIssueById> {
  /**
   * Despite its name, this field is a Provider of IssueProvider. issueProvider.get() yields the
   * IssueProvider passed as the first constructor argument, not an issue.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<MyselfProvider> myselfProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<SecondaryIssueContentRepository> secondaryIssueContentRepositoryProvider;

  private final Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider;

  /**
   * Only this factory takes this provider, not the FetchIssueByKey one. Its sixth position in
   * get() and newInstance puts every later argument one place further along than in that factory.
   */
  private final Provider<GetTimeSpentHintUseCase> getTimeSpentHintUseCaseProvider;

  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  private final Provider<FetchSecondaryIssueContent> fetchSecondaryIssueContentProvider;

  private final Provider<ActivitySortOrderRepository> activitySortOrderRepositoryProvider;

  private final Provider<FixEditMetaEditableUseCase> fixEditMetaEditableUseCaseProvider;

  private final Provider<GetWatchersUseCase> getWatchersUseCaseProvider;

  /**
   * Takes the providers without checking them for null. A null one surfaces only as a
   * NullPointerException when get() calls it.
   */
  public FetchIssueById_Factory(Provider<IssueProvider> issueProvider,
      Provider<MyselfProvider> myselfProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<SecondaryIssueContentRepository> secondaryIssueContentRepositoryProvider,
      Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider,
      Provider<GetTimeSpentHintUseCase> getTimeSpentHintUseCaseProvider,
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
    this.getTimeSpentHintUseCaseProvider = getTimeSpentHintUseCaseProvider;
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.fetchSecondaryIssueContentProvider = fetchSecondaryIssueContentProvider;
    this.activitySortOrderRepositoryProvider = activitySortOrderRepositoryProvider;
    this.fixEditMetaEditableUseCaseProvider = fixEditMetaEditableUseCaseProvider;
    this.getWatchersUseCaseProvider = getWatchersUseCaseProvider;
  }

  @Override
  public FetchIssueById get() {
    // Arguments are evaluated left to right, so the providers are called in this order. If one
    // throws, later providers are not called and no FetchIssueById is built.
    return newInstance(issueProvider.get(), myselfProvider.get(), permissionRepositoryProvider.get(), secondaryIssueContentRepositoryProvider.get(), issueExtensionsRepositoryProvider.get(), getTimeSpentHintUseCaseProvider.get(), projectIssueRepositoryProvider.get(), fetchSecondaryIssueContentProvider.get(), activitySortOrderRepositoryProvider.get(), fixEditMetaEditableUseCaseProvider.get(), getWatchersUseCaseProvider.get());
  }

  /**
   * Returns a fresh factory on each call, exactly as using the constructor would.
   */
  public static FetchIssueById_Factory create(Provider<IssueProvider> issueProvider,
      Provider<MyselfProvider> myselfProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<SecondaryIssueContentRepository> secondaryIssueContentRepositoryProvider,
      Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider,
      Provider<GetTimeSpentHintUseCase> getTimeSpentHintUseCaseProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<FetchSecondaryIssueContent> fetchSecondaryIssueContentProvider,
      Provider<ActivitySortOrderRepository> activitySortOrderRepositoryProvider,
      Provider<FixEditMetaEditableUseCase> fixEditMetaEditableUseCaseProvider,
      Provider<GetWatchersUseCase> getWatchersUseCaseProvider) {
    return new FetchIssueById_Factory(issueProvider, myselfProvider, permissionRepositoryProvider, secondaryIssueContentRepositoryProvider, issueExtensionsRepositoryProvider, getTimeSpentHintUseCaseProvider, projectIssueRepositoryProvider, fetchSecondaryIssueContentProvider, activitySortOrderRepositoryProvider, fixEditMetaEditableUseCaseProvider, getWatchersUseCaseProvider);
  }

  /**
   * Constructs FetchIssueById straight from resolved dependencies. get() delegates here, so the
   * constructor call exists in one place.
   */
  public static FetchIssueById newInstance(IssueProvider issueProvider,
      MyselfProvider myselfProvider, PermissionRepository permissionRepository,
      SecondaryIssueContentRepository secondaryIssueContentRepository,
      IssueExtensionsRepository issueExtensionsRepository, GetTimeSpentHintUseCase getTimeSpentHintUseCase,
      ProjectIssueRepository projectIssueRepository,
      FetchSecondaryIssueContent fetchSecondaryIssueContent,
      ActivitySortOrderRepository activitySortOrderRepository,
      FixEditMetaEditableUseCase fixEditMetaEditableUseCase,
      GetWatchersUseCase getWatchersUseCase) {
    // This order must track the FetchIssueById constructor's parameter list.
    return new FetchIssueById(issueProvider, myselfProvider, permissionRepository, secondaryIssueContentRepository, issueExtensionsRepository, getTimeSpentHintUseCase, projectIssueRepository, fetchSecondaryIssueContent, activitySortOrderRepository, fixEditMetaEditableUseCase, getWatchersUseCase);
  }
}
