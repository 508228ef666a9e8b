/*
 * Supplies ReporterPickerViewModelImpl objects from five providers: an rx Scheduler, a debounce
 * value, a tracker, a FetchReportersUseCase and an Account. get reads all five and forwards them
 * to newInstance, which passes them to the constructor in the same order; create builds the
 * factory from the providers.
 */
package com.atlassian.android.jira.core.features.search.reporter.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFilterPickerTracker;
import com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReporterPickerViewModelImpl_Factory implements Factory<ReporterPickerViewModelImpl> {
  /**
   * Provides the rx Scheduler given to the view model as its first constructor argument.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Boxed Long that is unboxed into newInstance's long parameter, so a null from this provider
   * throws NullPointerException in get.
   */
  private final Provider<Long> debounceMillisProvider;

  private final Provider<IssueSearchFilterPickerTracker> trackerProvider;

  private final Provider<FetchReportersUseCase> fetchReportersUseCaseProvider;

  /**
   * The Account is fetched anew on each get, so each view model receives whatever account the
   * provider returns at that moment.
   */
  private final Provider<Account> accountProvider;

  public ReporterPickerViewModelImpl_Factory(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Long> debounceMillisProvider,
      Provider<IssueSearchFilterPickerTracker> trackerProvider,
      Provider<FetchReportersUseCase> fetchReportersUseCaseProvider,
      Provider<Account> accountProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
    this.trackerProvider = trackerProvider;
    this.fetchReportersUseCaseProvider = fetchReportersUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ReporterPickerViewModelImpl get() {
    // Providers are queried in argument order and a new view model is built each call.
    return newInstance(
        ioSchedulerProvider.get(),
        debounceMillisProvider.get(),
        trackerProvider.get(),
        fetchReportersUseCaseProvider.get(),
        accountProvider.get());
  }

  public static ReporterPickerViewModelImpl_Factory create(
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Long> debounceMillisProvider,
      Provider<IssueSearchFilterPickerTracker> trackerProvider,
      Provider<FetchReportersUseCase> fetchReportersUseCaseProvider,
      Provider<Account> accountProvider) {
    return new ReporterPickerViewModelImpl_Factory(
        ioSchedulerProvider,
        debounceMillisProvider,
        trackerProvider,
        fetchReportersUseCaseProvider,
        accountProvider);
  }

  /**
   * Lets callers build the view model from plain values, bypassing providers; the order must match
   * the constructor exactly.
   */
  public static ReporterPickerViewModelImpl newInstance(Scheduler ioScheduler, long debounceMillis,
      IssueSearchFilterPickerTracker tracker, FetchReportersUseCase fetchReportersUseCase,
      Account account) {
    return new ReporterPickerViewModelImpl(ioScheduler, debounceMillis, tracker,
        fetchReportersUseCase, account);
  }
}
