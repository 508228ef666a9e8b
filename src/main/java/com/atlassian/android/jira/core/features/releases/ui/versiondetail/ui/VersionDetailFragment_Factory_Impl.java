/*
 * Adapts VersionDetailFragment_Factory to the VersionDetailFragment.Factory interface, so callers
 * holding only that interface can build fragments with the injected view model factory plus their
 * own flags, color and NavController.Factory.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VersionDetailFragment_Factory_Impl implements VersionDetailFragment.Factory {
  private final VersionDetailFragment_Factory delegateFactory;

  VersionDetailFragment_Factory_Impl(VersionDetailFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VersionDetailFragment create(boolean hasPermissions, boolean isUserProjectAdmin, int color,
      VersionDetailFragment.NavController.Factory navControllerFactory) {
    return delegateFactory.get(hasPermissions, isUserProjectAdmin, color, navControllerFactory);
  }

  public static Provider<VersionDetailFragment.Factory> create(
      VersionDetailFragment_Factory delegateFactory) {
    // The adapter is created once here, and the returned Provider hands back that same instance on
    // every get.
    return InstanceFactory.create(new VersionDetailFragment_Factory_Impl(delegateFactory));
  }
}
