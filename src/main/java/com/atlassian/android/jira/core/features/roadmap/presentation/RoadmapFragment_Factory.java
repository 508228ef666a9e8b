/*
 * Dagger factory for RoadmapFragment. On each get it asks the provider for a
 * RoadmapViewModel.Factory and constructs a new fragment with it, so the fragment receives a
 * factory rather than a finished view model.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadmapFragment_Factory implements Factory<RoadmapFragment> {
  private final Provider<RoadmapViewModel.Factory> viewModelFactoryProvider;

  public RoadmapFragment_Factory(Provider<RoadmapViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public RoadmapFragment get() {
    // A new fragment is built on every call, each with whatever factory the provider returns at
    // that moment.
    return newInstance(viewModelFactoryProvider.get());
  }

  public static RoadmapFragment_Factory create(
      Provider<RoadmapViewModel.Factory> viewModelFactoryProvider) {
    return new RoadmapFragment_Factory(viewModelFactoryProvider);
  }

  public static RoadmapFragment newInstance(RoadmapViewModel.Factory viewModelFactory) {
    return new RoadmapFragment(viewModelFactory);
  }
}
