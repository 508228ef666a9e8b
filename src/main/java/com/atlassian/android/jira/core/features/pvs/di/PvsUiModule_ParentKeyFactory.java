/*
 * Supplies the parent key as an Integer by passing the PvsFragment from its provider to
 * PvsUiModule.parentKey.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PvsUiModule_ParentKeyFactory implements Factory<Integer> {
  private final Provider<PvsFragment> pvsFragmentProvider;

  public PvsUiModule_ParentKeyFactory(Provider<PvsFragment> pvsFragmentProvider) {
    this.pvsFragmentProvider = pvsFragmentProvider;
  }

  @Override
  public Integer get() {
    return parentKey(pvsFragmentProvider.get());
  }

  public static PvsUiModule_ParentKeyFactory create(Provider<PvsFragment> pvsFragmentProvider) {
    return new PvsUiModule_ParentKeyFactory(pvsFragmentProvider);
  }

  /**
   * Returns a primitive int, so no null check is applied. get() boxes it into the Integer that the
   * Factory contract needs.
   */
  public static int parentKey(PvsFragment pvsFragment) {
    return PvsUiModule.INSTANCE.parentKey(pvsFragment);
  }
}
