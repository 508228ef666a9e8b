/*
 * Builds DefaultLinkIssues from nine providers: a store of IssueLinksState and IssueLinksAction,
 * an app interaction repository, three RxJava Schedulers, an application CoroutineScope, a
 * debounce value, an issue provider and a search provider. Construction and create only keep the
 * providers. get() resolves all nine and forwards them to newInstance, which calls the
 * DefaultLinkIssues constructor, so every get() call produces a new DefaultLinkIssues.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data;

import com.atlassian.android.jira.core.arch.Store;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.jira.feature.issue.search.SearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import rx.Scheduler;

public final class DefaultLinkIssues_Factory implements Factory<DefaultLinkIssues> {
  private final Provider<Store<IssueLinksState, IssueLinksAction>> storeProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  /**
   * Three providers share the Scheduler type, so the compiler cannot tell the main, io and
   * debounce schedulers apart. They are kept apart only by position in the constructor, create and
   * newInstance parameter lists. Swapping two would still compile but hand the wrong scheduler to
   * each role.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> debouncSchedulerProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Resolved as a boxed Long and unboxed into the long parameter of newInstance, so a null value
   * would throw NullPointerException inside get().
   */
  private final Provider<Long> debounceProvider;

  private final Provider<IssueProvider> issueProvider;

  private final Provider<SearchProvider> searchProvider;

  public DefaultLinkIssues_Factory(Provider<Store<IssueLinksState, IssueLinksAction>> storeProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> debouncSchedulerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Long> debounceProvider,
      Provider<IssueProvider> issueProvider, Provider<SearchProvider> searchProvider) {
    this.storeProvider = storeProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.debouncSchedulerProvider = debouncSchedulerProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.debounceProvider = debounceProvider;
    this.issueProvider = issueProvider;
    this.searchProvider = searchProvider;
  }

  @Override
  public DefaultLinkIssues get() {
    // The order of these nine calls follows the newInstance parameters one for one. For example,
    // the third argument is the main scheduler and the fifth is the debounce scheduler.
    return newInstance(storeProvider.get(), appInteractionRepositoryProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get(), debouncSchedulerProvider.get(), applicationScopeProvider.get(), debounceProvider.get(), issueProvider.get(), searchProvider.get());
  }

  public static DefaultLinkIssues_Factory create(
      Provider<Store<IssueLinksState, IssueLinksAction>> storeProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> debouncSchedulerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Long> debounceProvider,
      Provider<IssueProvider> issueProvider, Provider<SearchProvider> searchProvider) {
    return new DefaultLinkIssues_Factory(storeProvider, appInteractionRepositoryProvider, mainSchedulerProvider, ioSchedulerProvider, debouncSchedulerProvider, applicationScopeProvider, debounceProvider, issueProvider, searchProvider);
  }

  /**
   * Direct construction from already resolved values, with no provider lookup.
   */
  public static DefaultLinkIssues newInstance(
      Store<IssueLinksState, IssueLinksAction> store,
      AppInteractionRepository appInteractionRepository, Scheduler mainScheduler,
      Scheduler ioScheduler, Scheduler debouncScheduler, CoroutineScope applicationScope,
      long debounce, IssueProvider issueProvider, SearchProvider searchProvider) {
    return new DefaultLinkIssues(store, appInteractionRepository, mainScheduler, ioScheduler, debouncScheduler, applicationScope, debounce, issueProvider, searchProvider);
  }
}
