/*
 * Supplies BoardMeta to the graph. It reads the BacklogFragment from its provider and asks
 * BacklogFragmentModule's companion object for the board metadata. The backlog data source and
 * labels use case factories in this package both take a BoardMeta argument.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideBoardMetaFactory implements Factory<BoardMeta> {
  private final Provider<BacklogFragment> fragmentProvider;

  public BacklogFragmentModule_Companion_ProvideBoardMetaFactory(
      Provider<BacklogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BoardMeta get() {
    // The fragment is resolved on each call, and the companion method turns it into the metadata.
    return provideBoardMeta(fragmentProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideBoardMetaFactory create(
      Provider<BacklogFragment> fragmentProvider) {
    return new BacklogFragmentModule_Companion_ProvideBoardMetaFactory(fragmentProvider);
  }

  public static BoardMeta provideBoardMeta(BacklogFragment fragment) {
    // Throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideBoardMeta(fragment));
  }
}
