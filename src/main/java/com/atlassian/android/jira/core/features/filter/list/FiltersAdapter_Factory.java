/*
 * Creates FiltersAdapter instances for Dagger from Resources, a FilterActionListener and
 * FilterUtils. get resolves the three providers in that order and passes the values to
 * newInstance, which calls the adapter constructor, so each get call yields a new adapter.
 */
package com.atlassian.android.jira.core.features.filter.list;

import android.content.res.Resources;

import com.atlassian.android.jira.core.features.filter.FilterUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersAdapter_Factory implements Factory<FiltersAdapter> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<FilterActionListener> listenerProvider;

  private final Provider<FilterUtils> filterUtilsProvider;

  public FiltersAdapter_Factory(Provider<Resources> resourcesProvider,
      Provider<FilterActionListener> listenerProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.listenerProvider = listenerProvider;
    this.filterUtilsProvider = filterUtilsProvider;
  }

  @Override
  public FiltersAdapter get() {
    // The listener is resolved in the same call that builds the adapter, so the adapter keeps
    // whichever FilterActionListener the binding returned at that moment.
    return newInstance(resourcesProvider.get(), listenerProvider.get(), filterUtilsProvider.get());
  }

  public static FiltersAdapter_Factory create(Provider<Resources> resourcesProvider,
      Provider<FilterActionListener> listenerProvider,
      Provider<FilterUtils> filterUtilsProvider) {
    return new FiltersAdapter_Factory(resourcesProvider, listenerProvider, filterUtilsProvider);
  }

  /**
   * Builds an adapter from explicit values without any provider and performs no null checks of its
   * own.
   */
  public static FiltersAdapter newInstance(Resources resources, FilterActionListener listener,
      FilterUtils filterUtils) {
    return new FiltersAdapter(resources, listener, filterUtils);
  }
}
