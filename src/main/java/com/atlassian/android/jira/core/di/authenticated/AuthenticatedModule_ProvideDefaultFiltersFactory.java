/*
 * Supplies the default List of Filter by calling AuthenticatedModule.provideDefaultFilters; it
 * needs no other input than the module it was built with.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.data.Filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AuthenticatedModule_ProvideDefaultFiltersFactory
    implements Factory<List<Filter>> {
  private final AuthenticatedModule module;

  public AuthenticatedModule_ProvideDefaultFiltersFactory(AuthenticatedModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again and nothing is cached here, so callers get whatever
   * list the module builds or returns at that moment.
   */
  @Override
  public List<Filter> get() {
    return provideDefaultFilters(module);
  }

  public static AuthenticatedModule_ProvideDefaultFiltersFactory create(
      AuthenticatedModule module) {
    return new AuthenticatedModule_ProvideDefaultFiltersFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so a null list never reaches
   * dependents.
   */
  public static List<Filter> provideDefaultFilters(AuthenticatedModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultFilters());
  }
}
