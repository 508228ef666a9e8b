/*
 * Produces the AnalyticAttributeMeta for the backlog screen's graph from the BacklogFragment being
 * injected. It delegates to the companion object of BacklogFragmentModule. The fragment is read
 * from its provider on each get(), and the factory keeps no result between calls.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta;
import com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideAnalyticAttributeMetaFactory implements Factory<AnalyticAttributeMeta> {
  private final Provider<BacklogFragment> fragmentProvider;

  public BacklogFragmentModule_Companion_ProvideAnalyticAttributeMetaFactory(
      Provider<BacklogFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticAttributeMeta get() {
    return provideAnalyticAttributeMeta(fragmentProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideAnalyticAttributeMetaFactory create(
      Provider<BacklogFragment> fragmentProvider) {
    // create stores the fragment provider without resolving it, so building the factory does not
    // require the fragment to exist yet.
    return new BacklogFragmentModule_Companion_ProvideAnalyticAttributeMetaFactory(fragmentProvider);
  }

  public static AnalyticAttributeMeta provideAnalyticAttributeMeta(BacklogFragment fragment) {
    // A null result from the companion method throws a NullPointerException before it reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideAnalyticAttributeMeta(fragment));
  }
}
