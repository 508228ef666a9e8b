/*
 * Supplies a BoardTracker built by BoardSearchFragmentModule.Companion.bindTracker from the
 * BoardSearchFragment and a JiraUserEventTracker. Each get() pulls the fragment and then the
 * tracker from their providers and hands both to the static bindTracker, which rejects a null
 * result from the module method.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.board.search.BoardSearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardSearchFragmentModule_Companion_BindTrackerFactory implements Factory<BoardTracker> {
  private final Provider<BoardSearchFragment> fragmentProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public BoardSearchFragmentModule_Companion_BindTrackerFactory(
      Provider<BoardSearchFragment> fragmentProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BoardTracker get() {
    // Nothing is cached, so every call runs the module method again with whatever the two
    // providers return at that moment.
    return bindTracker(fragmentProvider.get(), trackerProvider.get());
  }

  public static BoardSearchFragmentModule_Companion_BindTrackerFactory create(
      Provider<BoardSearchFragment> fragmentProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new BoardSearchFragmentModule_Companion_BindTrackerFactory(fragmentProvider, trackerProvider);
  }

  public static BoardTracker bindTracker(BoardSearchFragment fragment,
      JiraUserEventTracker tracker) {
    // checkNotNullFromProvides throws a NullPointerException instead of letting a null
    // BoardTracker reach an injection site.
    return Preconditions.checkNotNullFromProvides(BoardSearchFragmentModule.Companion.bindTracker(fragment, tracker));
  }
}
