/*
 * Builds GetFiltersUseCaseImpl from four collaborators: the favourite-filters, quick-access and
 * filters repositories, plus a FilterScreenTracker. Each get() pulls a value from every provider
 * and passes the four values to newInstance, which calls the constructor directly. create() only
 * stores the providers, so dependencies are resolved lazily at get() and not when the factory is
 * built.
 */
package com.atlassian.android.jira.core.features.filter.list;

import com.atlassian.android.jira.core.features.filter.FilterScreenTracker;
import com.atlassian.android.jira.core.features.filter.data.FavouriteFiltersRepository;
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
import com.atlassian.android.jira.core.features.home.data.quickaccess.QuickAccessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFiltersUseCaseImpl_Factory implements Factory<GetFiltersUseCaseImpl> {
  /**
   * The four providers are kept unresolved, and each is read once per get().
   */
  private final Provider<FavouriteFiltersRepository> favouriteFiltersRepositoryProvider;

  private final Provider<QuickAccessRepository> quickAccessRepositoryProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<FilterScreenTracker> trackerProvider;

  public GetFiltersUseCaseImpl_Factory(
      Provider<FavouriteFiltersRepository> favouriteFiltersRepositoryProvider,
      Provider<QuickAccessRepository> quickAccessRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<FilterScreenTracker> trackerProvider) {
    this.favouriteFiltersRepositoryProvider = favouriteFiltersRepositoryProvider;
    this.quickAccessRepositoryProvider = quickAccessRepositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GetFiltersUseCaseImpl get() {
    // Providers are read in constructor-argument order, so each value lands in the matching
    // parameter. An exception from any provider aborts the construction.
    return newInstance(favouriteFiltersRepositoryProvider.get(), quickAccessRepositoryProvider.get(), filtersRepositoryProvider.get(), trackerProvider.get());
  }

  public static GetFiltersUseCaseImpl_Factory create(
      Provider<FavouriteFiltersRepository> favouriteFiltersRepositoryProvider,
      Provider<QuickAccessRepository> quickAccessRepositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<FilterScreenTracker> trackerProvider) {
    return new GetFiltersUseCaseImpl_Factory(favouriteFiltersRepositoryProvider, quickAccessRepositoryProvider, filtersRepositoryProvider, trackerProvider);
  }

  /**
   * Takes already-resolved dependencies and does no checks of its own. Callers that bypass the
   * providers must pass the four objects in exactly this order.
   */
  public static GetFiltersUseCaseImpl newInstance(
      FavouriteFiltersRepository favouriteFiltersRepository,
      QuickAccessRepository quickAccessRepository, FiltersRepository filtersRepository,
      FilterScreenTracker tracker) {
    return new GetFiltersUseCaseImpl(favouriteFiltersRepository, quickAccessRepository, filtersRepository, tracker);
  }
}
