/*
 * Gives Dagger an Android Resources object derived from a FilterIssuesFragment by passing the
 * fragment to FilterIssuesModule.Companion.provideResources.
 */
package com.atlassian.android.jira.core.features.filter.issues;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  private final Provider<FilterIssuesFragment> fragmentProvider;

  public FilterIssuesModule_Companion_ProvideResourcesFactory(
      Provider<FilterIssuesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Resources get() {
    // This needs the fragment itself from the graph, so the binding can only be resolved where a
    // FilterIssuesFragment is bound; a null result from the module throws instead of being
    // returned.
    return provideResources(fragmentProvider.get());
  }

  public static FilterIssuesModule_Companion_ProvideResourcesFactory create(
      Provider<FilterIssuesFragment> fragmentProvider) {
    return new FilterIssuesModule_Companion_ProvideResourcesFactory(fragmentProvider);
  }

  public static Resources provideResources(FilterIssuesFragment fragment) {
    return Preconditions.checkNotNullFromProvides(FilterIssuesModule.Companion.provideResources(fragment));
  }
}
