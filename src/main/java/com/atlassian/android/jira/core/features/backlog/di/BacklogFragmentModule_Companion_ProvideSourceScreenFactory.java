/*
 * Dagger factory for the analytics screen type the backlog reports as its source. It needs no
 * inputs, so create() always hands out the same shared instance.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BacklogFragmentModule_Companion_ProvideSourceScreenFactory implements Factory<AnalyticsScreenTypes> {
  @Override
  public AnalyticsScreenTypes get() {
    return provideSourceScreen();
  }

  public static BacklogFragmentModule_Companion_ProvideSourceScreenFactory create() {
    // The holder class is loaded only when it is first touched, so the single instance is made
    // lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsScreenTypes provideSourceScreen() {
    // Throws if the companion returns null, so the failure shows here and not later where the
    // value is used.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideSourceScreen());
  }

  private static final class InstanceHolder {
    private static final BacklogFragmentModule_Companion_ProvideSourceScreenFactory INSTANCE = new BacklogFragmentModule_Companion_ProvideSourceScreenFactory();
  }
}
