/*
 * Sets the filtersRepository field of an existing JNAAppWidgetDataProvider. injectMembers resolves
 * the FiltersRepository provider once and calls injectFiltersRepository, which assigns the field.
 */
package com.atlassian.android.jira.core.widget;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JNAAppWidgetDataProvider_MembersInjector implements MembersInjector<JNAAppWidgetDataProvider> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  public JNAAppWidgetDataProvider_MembersInjector(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  public static MembersInjector<JNAAppWidgetDataProvider> create(
      Provider<FiltersRepository> filtersRepositoryProvider) {
    return new JNAAppWidgetDataProvider_MembersInjector(filtersRepositoryProvider);
  }

  @Override
  public void injectMembers(JNAAppWidgetDataProvider instance) {
    // Each call asks the provider again; if the provider throws, the field keeps its old value.
    injectFiltersRepository(instance, filtersRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field written below, which must be reachable from this package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetDataProvider.filtersRepository")
  public static void injectFiltersRepository(JNAAppWidgetDataProvider instance,
      FiltersRepository filtersRepository) {
    instance.filtersRepository = filtersRepository;
  }
}
