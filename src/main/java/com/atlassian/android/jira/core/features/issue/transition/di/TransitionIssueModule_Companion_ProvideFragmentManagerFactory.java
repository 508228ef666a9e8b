/*
 * Supplies the transition screen's FragmentManager. It obtains the TransitionScreenFragment from
 * its provider and passes it to TransitionIssueModule.Companion.provideFragmentManager, rejecting
 * a null result.
 */
package com.atlassian.android.jira.core.features.issue.transition.di;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransitionIssueModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<TransitionScreenFragment> fragmentProvider;

  public TransitionIssueModule_Companion_ProvideFragmentManagerFactory(
      Provider<TransitionScreenFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    // The fragment is resolved on every get, and nothing is cached here, so each call asks the
    // module method again.
    return provideFragmentManager(fragmentProvider.get());
  }

  public static TransitionIssueModule_Companion_ProvideFragmentManagerFactory create(
      Provider<TransitionScreenFragment> fragmentProvider) {
    return new TransitionIssueModule_Companion_ProvideFragmentManagerFactory(fragmentProvider);
  }

  public static FragmentManager provideFragmentManager(TransitionScreenFragment fragment) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null
    // FragmentManager never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(TransitionIssueModule.Companion.provideFragmentManager(fragment));
  }
}
