/*
 * Supplies the analytics screen from the module's companion. One shared factory instance exists,
 * created on the first create() call, because the holder class is only initialised when it is
 * first used.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueSearchModule_Companion_ProvideSourceScreenFactory implements Factory<AnalyticsScreenTypes> {
  @Override
  public AnalyticsScreenTypes get() {
    return provideSourceScreen();
  }

  public static IssueSearchModule_Companion_ProvideSourceScreenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsScreenTypes provideSourceScreen() {
    // checkNotNullFromProvides throws if the companion returns null, since the binding it provides
    // is non-null.
    return Preconditions.checkNotNullFromProvides(IssueSearchModule.Companion.provideSourceScreen());
  }

  private static final class InstanceHolder {
    private static final IssueSearchModule_Companion_ProvideSourceScreenFactory INSTANCE = new IssueSearchModule_Companion_ProvideSourceScreenFactory();
  }
}
