/*
 * Produces an AnalyticStackTrace from the BacklogFragment through the companion object's
 * providePrevScreenNameSpace. ProvideNextScreenNamespaceFactory in this package expects an
 * AnalyticStackTrace for the previous screen as its input. The fragment is fetched from its
 * provider each time get() runs.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvidePrevScreenNameSpaceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<BacklogFragment> fragmentProvider;

  public BacklogFragmentModule_Companion_ProvidePrevScreenNameSpaceFactory(
      Provider<BacklogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return providePrevScreenNameSpace(fragmentProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvidePrevScreenNameSpaceFactory create(
      Provider<BacklogFragment> fragmentProvider) {
    // create stores the provider only, so the fragment is not touched until a trace is requested.
    return new BacklogFragmentModule_Companion_ProvidePrevScreenNameSpaceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace providePrevScreenNameSpace(BacklogFragment fragment) {
    // A null from the companion method throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.providePrevScreenNameSpace(fragment));
  }
}
