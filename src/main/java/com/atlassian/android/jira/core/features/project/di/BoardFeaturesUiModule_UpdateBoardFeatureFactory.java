/*
 * Exposes DefaultUpdateBoardFeature under the UpdateBoardFeature type. get resolves the concrete
 * instance from its provider and passes it through BoardFeaturesUiModule.updateBoardFeature, then
 * returns the module's result after a null check.
 */
package com.atlassian.android.jira.core.features.project.di;

import com.atlassian.android.jira.core.features.board.features.presentation.DefaultUpdateBoardFeature;
import com.atlassian.android.jira.core.features.board.features.presentation.UpdateBoardFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFeaturesUiModule_UpdateBoardFeatureFactory implements Factory<UpdateBoardFeature> {
  private final Provider<DefaultUpdateBoardFeature> instanceProvider;

  public BoardFeaturesUiModule_UpdateBoardFeatureFactory(
      Provider<DefaultUpdateBoardFeature> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public UpdateBoardFeature get() {
    // One instance is taken from the provider on each call. Whether calls share it depends on how
    // that provider is scoped.
    return updateBoardFeature(instanceProvider.get());
  }

  public static BoardFeaturesUiModule_UpdateBoardFeatureFactory create(
      Provider<DefaultUpdateBoardFeature> instanceProvider) {
    return new BoardFeaturesUiModule_UpdateBoardFeatureFactory(instanceProvider);
  }

  public static UpdateBoardFeature updateBoardFeature(DefaultUpdateBoardFeature instance) {
    // A null result from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BoardFeaturesUiModule.INSTANCE.updateBoardFeature(instance));
  }
}
