/*
 * Builds DefaultVersionSearchViewModel instances for Dagger from a releases repository and a
 * debounce duration in milliseconds. The static create method wires the two providers once, and
 * each get() call then pulls a fresh value from both and passes them to newInstance. Whether the
 * repository is shared between view models depends on how its provider is scoped, not on this
 * factory.
 */
package com.atlassian.android.jira.core.features.search.versions.presentation;

import com.atlassian.android.jira.core.features.releases.data.ReleasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultVersionSearchViewModel_Factory implements Factory<DefaultVersionSearchViewModel> {
  private final Provider<ReleasesRepository> releasesRepositoryProvider;

  /**
   * Holds a boxed Long that is unboxed when passed to newInstance's long parameter, so a null from
   * this provider throws NullPointerException inside get().
   */
  private final Provider<Long> debounceMillisProvider;

  public DefaultVersionSearchViewModel_Factory(
      Provider<ReleasesRepository> releasesRepositoryProvider,
      Provider<Long> debounceMillisProvider) {
    this.releasesRepositoryProvider = releasesRepositoryProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public DefaultVersionSearchViewModel get() {
    return newInstance(releasesRepositoryProvider.get(), debounceMillisProvider.get());
  }

  public static DefaultVersionSearchViewModel_Factory create(
      Provider<ReleasesRepository> releasesRepositoryProvider,
      Provider<Long> debounceMillisProvider) {
    return new DefaultVersionSearchViewModel_Factory(releasesRepositoryProvider, debounceMillisProvider);
  }

  /**
   * Static constructor path that lets callers build the view model without providers, for example
   * with a debounce of 300 passed straight through.
   */
  public static DefaultVersionSearchViewModel newInstance(ReleasesRepository releasesRepository,
      long debounceMillis) {
    return new DefaultVersionSearchViewModel(releasesRepository, debounceMillis);
  }
}
