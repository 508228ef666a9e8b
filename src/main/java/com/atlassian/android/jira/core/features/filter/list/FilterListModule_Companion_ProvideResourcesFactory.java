/*
 * Supplies Android Resources to Dagger from a FilterListFragment, delegating the lookup to
 * FilterListModule.Companion.provideResources.
 */
package com.atlassian.android.jira.core.features.filter.list;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<FilterListFragment> fragmentProvider;

  public FilterListModule_Companion_ProvideResourcesFactory(
      Provider<FilterListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Resources get() {
    // The fragment is resolved on every get call, so the Resources come from whichever fragment
    // the provider returns at that moment.
    return provideResources(fragmentProvider.get());
  }

  public static FilterListModule_Companion_ProvideResourcesFactory create(
      Provider<FilterListFragment> fragmentProvider) {
    return new FilterListModule_Companion_ProvideResourcesFactory(fragmentProvider);
  }

  public static Resources provideResources(FilterListFragment fragment) {
    // A null result from the module method raises a NullPointerException here, so consumers of
    // this binding never receive null Resources.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.provideResources(fragment));
  }
}
