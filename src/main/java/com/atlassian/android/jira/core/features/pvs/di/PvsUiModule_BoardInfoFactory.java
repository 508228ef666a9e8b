/*
 * Supplies the PVS screen's BoardInfo by passing the PvsFragment, fetched from a provider, to
 * PvsUiModule.boardInfo.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import com.atlassian.android.jira.core.features.pvs.ui.PvsFragment;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PvsUiModule_BoardInfoFactory implements Factory<BoardInfo> {
  private final Provider<PvsFragment> pvsFragmentProvider;

  public PvsUiModule_BoardInfoFactory(Provider<PvsFragment> pvsFragmentProvider) {
    this.pvsFragmentProvider = pvsFragmentProvider;
  }

  @Override
  public BoardInfo get() {
    // Reads the fragment provider again on every call; no BoardInfo is cached in this class.
    return boardInfo(pvsFragmentProvider.get());
  }

  public static PvsUiModule_BoardInfoFactory create(Provider<PvsFragment> pvsFragmentProvider) {
    return new PvsUiModule_BoardInfoFactory(pvsFragmentProvider);
  }

  public static BoardInfo boardInfo(PvsFragment pvsFragment) {
    // A null returned by the module method raises NullPointerException here, so callers never
    // receive a null BoardInfo.
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.boardInfo(pvsFragment));
  }
}
