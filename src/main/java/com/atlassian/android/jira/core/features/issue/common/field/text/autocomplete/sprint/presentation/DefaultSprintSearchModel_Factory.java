/*
 * Builds DefaultSprintSearchModel instances for Dagger from four providers. The search source,
 * scheduler, interaction repository and none text are held as providers and resolved only when
 * get() is called. Every call resolves all four and passes them, in constructor order, to
 * newInstance, which builds a new model. The static create and newInstance methods let the same
 * construction be reached without holding an instance of this factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SearchSprints;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultSprintSearchModel_Factory implements Factory<DefaultSprintSearchModel> {
  private final Provider<SearchSprints> searchSprintsProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  /**
   * This is a plain String binding, so whatever String the component binds for it is used as the
   * noneText argument.
   */
  private final Provider<String> noneTextProvider;

  public DefaultSprintSearchModel_Factory(Provider<SearchSprints> searchSprintsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<String> noneTextProvider) {
    this.searchSprintsProvider = searchSprintsProvider;
    this.schedulerProvider = schedulerProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.noneTextProvider = noneTextProvider;
  }

  @Override
  public DefaultSprintSearchModel get() {
    // The four arguments are positional, and two of them are resolved types that differ only by
    // provider, so reordering these calls would silently pass the wrong object. A new model is
    // built on every call.
    return newInstance(searchSprintsProvider.get(), schedulerProvider.get(), appInteractionRepositoryProvider.get(), noneTextProvider.get());
  }

  public static DefaultSprintSearchModel_Factory create(Provider<SearchSprints> searchSprintsProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<String> noneTextProvider) {
    return new DefaultSprintSearchModel_Factory(searchSprintsProvider, schedulerProvider, appInteractionRepositoryProvider, noneTextProvider);
  }

  /**
   * Builds the model directly from values that are already resolved, with no providers involved.
   */
  public static DefaultSprintSearchModel newInstance(SearchSprints searchSprints,
      Scheduler scheduler, AppInteractionRepository appInteractionRepository, String noneText) {
    return new DefaultSprintSearchModel(searchSprints, scheduler, appInteractionRepository, noneText);
  }
}
