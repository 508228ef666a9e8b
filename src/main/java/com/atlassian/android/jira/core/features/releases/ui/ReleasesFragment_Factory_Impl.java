/*
 * Implements ReleasesFragment.Factory by forwarding each create call, with its NavController, to a
 * ReleasesFragment_Factory, so code asking for ReleasesFragment.Factory gets fragments built with
 * injected dependencies.
 */
package com.atlassian.android.jira.core.features.releases.ui;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReleasesFragment_Factory_Impl implements ReleasesFragment.Factory {
  private final ReleasesFragment_Factory delegateFactory;

  ReleasesFragment_Factory_Impl(ReleasesFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReleasesFragment create(ReleasesFragment.NavController navController) {
    return delegateFactory.get(navController);
  }

  public static Provider<ReleasesFragment.Factory> create(
      ReleasesFragment_Factory delegateFactory) {
    // The single adapter built here is wrapped in a Provider that returns that same instance on
    // every get.
    return InstanceFactory.create(new ReleasesFragment_Factory_Impl(delegateFactory));
  }
}
