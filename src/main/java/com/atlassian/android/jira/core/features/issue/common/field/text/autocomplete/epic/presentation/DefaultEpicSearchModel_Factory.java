/*
 * Builds DefaultEpicSearchModel instances for Dagger from five providers: an epic search, a
 * current-project lookup, an Rx Scheduler, an app-interaction repository and a String for the none
 * text. The static create wraps the providers in a factory. get() resolves every provider and
 * hands the results to newInstance, which calls the constructor and can also be used directly
 * without providers.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation;

import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.SearchEpics;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultEpicSearchModel_Factory implements Factory<DefaultEpicSearchModel> {
  private final Provider<SearchEpics> searchEpicsProvider;

  private final Provider<GetCurrentProject> getCurrentProjectProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<String> noneTextProvider;

  /**
   * Keeps the providers unresolved, and nothing is fetched until get() runs.
   */
  public DefaultEpicSearchModel_Factory(Provider<SearchEpics> searchEpicsProvider,
      Provider<GetCurrentProject> getCurrentProjectProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<String> noneTextProvider) {
    this.searchEpicsProvider = searchEpicsProvider;
    this.getCurrentProjectProvider = getCurrentProjectProvider;
    this.schedulerProvider = schedulerProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.noneTextProvider = noneTextProvider;
  }

  @Override
  public DefaultEpicSearchModel get() {
    return newInstance(searchEpicsProvider.get(), getCurrentProjectProvider.get(), schedulerProvider.get(), appInteractionRepositoryProvider.get(), noneTextProvider.get());
  }

  public static DefaultEpicSearchModel_Factory create(Provider<SearchEpics> searchEpicsProvider,
      Provider<GetCurrentProject> getCurrentProjectProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<String> noneTextProvider) {
    return new DefaultEpicSearchModel_Factory(searchEpicsProvider, getCurrentProjectProvider, schedulerProvider, appInteractionRepositoryProvider, noneTextProvider);
  }

  /**
   * Arguments reach the constructor by position, so their order here must match
   * DefaultEpicSearchModel's constructor.
   */
  public static DefaultEpicSearchModel newInstance(SearchEpics searchEpics,
      GetCurrentProject getCurrentProject, Scheduler scheduler,
      AppInteractionRepository appInteractionRepository, String noneText) {
    return new DefaultEpicSearchModel(searchEpics, getCurrentProject, scheduler, appInteractionRepository, noneText);
  }
}
