/*
 * Builds FilterIssuesViewModelImpl instances for Dagger from thirteen dependencies. The
 * constructor, or the static create method, stores one Provider per view model constructor
 * argument. Each get call asks every provider for a value and passes the values to newInstance,
 * which calls the view model constructor, so every get call yields a new view model. newInstance
 * can also be called directly with resolved values, bypassing the providers. The only state is the
 * final provider fields, which are set once and never reassigned.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.filter.list.GetGlobalAdministerPermissionUseCase;
import com.atlassian.jira.feature.inapp.notifications.config.ContextualNotificationsConfig;
import com.atlassian.jira.feature.inapp.notifications.data.GetIssueUpdatesUseCase;
import com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase;
import com.atlassian.jira.feature.issue.filter.EditFilterUseCase;
import com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase;
import com.atlassian.jira.feature.issue.filter.RenameFilterUseCase;
import com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase;
import com.atlassian.jira.feature.issue.filter.domain.DefaultFiltersProvider;
import com.atlassian.jira.feature.issue.filter.domain.GetFilterUseCase;
import com.atlassian.jira.feature.issue.filter.domain.IssuesByFilterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIssuesViewModelImpl_Factory implements Factory<FilterIssuesViewModelImpl> {
  /**
   * Each field holds one dependency source. The field order matches the argument order of get,
   * newInstance and the view model constructor. defaultFiltersProvider holds a Provider of a
   * DefaultFiltersProvider, not a DefaultFiltersProvider itself, even though its name drops the
   * Provider suffix the other fields use.
   */
  private final Provider<FilterIssuesTracker> trackerProvider;

  private final Provider<IssuesByFilterUseCase> issuesByFilterUseCaseProvider;

  private final Provider<GetIssueUpdatesUseCase> getIssueUpdatesUseCaseProvider;

  private final Provider<ContextualNotificationsConfig> contextualNotificationsConfigProvider;

  private final Provider<RenameFilterUseCase> renameFilterUseCaseProvider;

  private final Provider<DeleteFilterUseCase> deleteFilterUseCaseProvider;

  private final Provider<SetFavouriteFiltersUseCase> setFavouriteFilterUseCaseProvider;

  private final Provider<GetGlobalAdministerPermissionUseCase> getAdministerPermissionUseCaseProvider;

  private final Provider<GetFilterAssociationsUseCase> getFilterAssociationsUseCaseProvider;

  private final Provider<EditFilterUseCase> editFilterUseCaseProvider;

  private final Provider<Account> accountProvider;

  private final Provider<DefaultFiltersProvider> defaultFiltersProvider;

  private final Provider<GetFilterUseCase> getFilterUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so dependencies are resolved when get runs,
   * not when the factory is built. The constructor, create, newInstance and get all pass the same
   * thirteen values by position. Adding or removing a dependency means editing all four together.
   * Every parameter type is distinct, so a misordered argument fails to compile rather than
   * silently swapping two values.
   */
  public FilterIssuesViewModelImpl_Factory(Provider<FilterIssuesTracker> trackerProvider,
      Provider<IssuesByFilterUseCase> issuesByFilterUseCaseProvider,
      Provider<GetIssueUpdatesUseCase> getIssueUpdatesUseCaseProvider,
      Provider<ContextualNotificationsConfig> contextualNotificationsConfigProvider,
      Provider<RenameFilterUseCase> renameFilterUseCaseProvider,
      Provider<DeleteFilterUseCase> deleteFilterUseCaseProvider,
      Provider<SetFavouriteFiltersUseCase> setFavouriteFilterUseCaseProvider,
      Provider<GetGlobalAdministerPermissionUseCase> getAdministerPermissionUseCaseProvider,
      Provider<GetFilterAssociationsUseCase> getFilterAssociationsUseCaseProvider,
      Provider<EditFilterUseCase> editFilterUseCaseProvider, Provider<Account> accountProvider,
      Provider<DefaultFiltersProvider> defaultFiltersProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider) {
    this.trackerProvider = trackerProvider;
    this.issuesByFilterUseCaseProvider = issuesByFilterUseCaseProvider;
    this.getIssueUpdatesUseCaseProvider = getIssueUpdatesUseCaseProvider;
    this.contextualNotificationsConfigProvider = contextualNotificationsConfigProvider;
    this.renameFilterUseCaseProvider = renameFilterUseCaseProvider;
    this.deleteFilterUseCaseProvider = deleteFilterUseCaseProvider;
    this.setFavouriteFilterUseCaseProvider = setFavouriteFilterUseCaseProvider;
    this.getAdministerPermissionUseCaseProvider = getAdministerPermissionUseCaseProvider;
    this.getFilterAssociationsUseCaseProvider = getFilterAssociationsUseCaseProvider;
    this.editFilterUseCaseProvider = editFilterUseCaseProvider;
    this.accountProvider = accountProvider;
    this.defaultFiltersProvider = defaultFiltersProvider;
    this.getFilterUseCaseProvider = getFilterUseCaseProvider;
  }

  @Override
  public FilterIssuesViewModelImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, each exactly once per call. If one provider throws, the providers after it are not
    // queried and no view model is built.
    return newInstance(trackerProvider.get(), issuesByFilterUseCaseProvider.get(), getIssueUpdatesUseCaseProvider.get(), contextualNotificationsConfigProvider.get(), renameFilterUseCaseProvider.get(), deleteFilterUseCaseProvider.get(), setFavouriteFilterUseCaseProvider.get(), getAdministerPermissionUseCaseProvider.get(), getFilterAssociationsUseCaseProvider.get(), editFilterUseCaseProvider.get(), accountProvider.get(), defaultFiltersProvider.get(), getFilterUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no checks or caching.
   */
  public static FilterIssuesViewModelImpl_Factory create(
      Provider<FilterIssuesTracker> trackerProvider,
      Provider<IssuesByFilterUseCase> issuesByFilterUseCaseProvider,
      Provider<GetIssueUpdatesUseCase> getIssueUpdatesUseCaseProvider,
      Provider<ContextualNotificationsConfig> contextualNotificationsConfigProvider,
      Provider<RenameFilterUseCase> renameFilterUseCaseProvider,
      Provider<DeleteFilterUseCase> deleteFilterUseCaseProvider,
      Provider<SetFavouriteFiltersUseCase> setFavouriteFilterUseCaseProvider,
      Provider<GetGlobalAdministerPermissionUseCase> getAdministerPermissionUseCaseProvider,
      Provider<GetFilterAssociationsUseCase> getFilterAssociationsUseCaseProvider,
      Provider<EditFilterUseCase> editFilterUseCaseProvider, Provider<Account> accountProvider,
      Provider<DefaultFiltersProvider> defaultFiltersProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider) {
    return new FilterIssuesViewModelImpl_Factory(trackerProvider, issuesByFilterUseCaseProvider, getIssueUpdatesUseCaseProvider, contextualNotificationsConfigProvider, renameFilterUseCaseProvider, deleteFilterUseCaseProvider, setFavouriteFilterUseCaseProvider, getAdministerPermissionUseCaseProvider, getFilterAssociationsUseCaseProvider, editFilterUseCaseProvider, accountProvider, defaultFiltersProvider, getFilterUseCaseProvider);
  }

  /**
   * Takes already-resolved values, so no provider is involved. The view model receives the single
   * Account value that accountProvider returned during that get call, not the provider itself.
   */
  public static FilterIssuesViewModelImpl newInstance(FilterIssuesTracker tracker,
      IssuesByFilterUseCase issuesByFilterUseCase, GetIssueUpdatesUseCase getIssueUpdatesUseCase,
      ContextualNotificationsConfig contextualNotificationsConfig,
      RenameFilterUseCase renameFilterUseCase, DeleteFilterUseCase deleteFilterUseCase,
      SetFavouriteFiltersUseCase setFavouriteFilterUseCase,
      GetGlobalAdministerPermissionUseCase getAdministerPermissionUseCase,
      GetFilterAssociationsUseCase getFilterAssociationsUseCase,
      EditFilterUseCase editFilterUseCase, Account account,
      DefaultFiltersProvider defaultFiltersProvider, GetFilterUseCase getFilterUseCase) {
    // A plain constructor call, so the result is never null and needs no null check, unlike the
    // module-backed factories.
    return new FilterIssuesViewModelImpl(tracker, issuesByFilterUseCase, getIssueUpdatesUseCase, contextualNotificationsConfig, renameFilterUseCase, deleteFilterUseCase, setFavouriteFilterUseCase, getAdministerPermissionUseCase, getFilterAssociationsUseCase, editFilterUseCase, account, defaultFiltersProvider, getFilterUseCase);
  }
}
