/*
 * Supplies the JiraUserEventTracker for graphs built around BoardFeaturesFragment. Each get
 * resolves the tracker and fragment providers and passes both values to
 * BoardFeaturesUiModule.provideTracker. The module's result is returned unchanged once it passes a
 * null check.
 */
package com.atlassian.android.jira.core.features.project.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeaturesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFeaturesUiModule_ProvideTrackerFactory implements Factory<JiraUserEventTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<BoardFeaturesFragment> fragmentProvider;

  public BoardFeaturesUiModule_ProvideTrackerFactory(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<BoardFeaturesFragment> fragmentProvider) {
    this.trackerProvider = trackerProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JiraUserEventTracker get() {
    // Both providers are resolved on every call, the tracker first and then the fragment, so this
    // factory caches nothing.
    return provideTracker(trackerProvider.get(), fragmentProvider.get());
  }

  public static BoardFeaturesUiModule_ProvideTrackerFactory create(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<BoardFeaturesFragment> fragmentProvider) {
    return new BoardFeaturesUiModule_ProvideTrackerFactory(trackerProvider, fragmentProvider);
  }

  public static JiraUserEventTracker provideTracker(JiraUserEventTracker tracker,
      BoardFeaturesFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing tracker therefore fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(BoardFeaturesUiModule.INSTANCE.provideTracker(tracker, fragment));
  }
}
