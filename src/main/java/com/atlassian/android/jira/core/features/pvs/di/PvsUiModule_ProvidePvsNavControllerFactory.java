/*
 * Obtains the PvsNavController for the PVS screen by passing the current PvsFragment, taken from a
 * provider, to PvsUiModule.providePvsNavController.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment;
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PvsUiModule_ProvidePvsNavControllerFactory implements Factory<PvsNavController> {
  private final Provider<PvsFragment> pvsFragmentProvider;

  public PvsUiModule_ProvidePvsNavControllerFactory(Provider<PvsFragment> pvsFragmentProvider) {
    this.pvsFragmentProvider = pvsFragmentProvider;
  }

  @Override
  public PvsNavController get() {
    // Creates nothing itself: each call reads the fragment provider again and returns what the
    // module builds from that fragment.
    return providePvsNavController(pvsFragmentProvider.get());
  }

  public static PvsUiModule_ProvidePvsNavControllerFactory create(
      Provider<PvsFragment> pvsFragmentProvider) {
    return new PvsUiModule_ProvidePvsNavControllerFactory(pvsFragmentProvider);
  }

  public static PvsNavController providePvsNavController(PvsFragment pvsFragment) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.providePvsNavController(pvsFragment));
  }
}
