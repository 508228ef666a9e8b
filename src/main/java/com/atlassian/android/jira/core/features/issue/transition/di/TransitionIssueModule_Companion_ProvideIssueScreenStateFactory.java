/*
 * Supplies the IssueScreenState used by the transition screen. It fetches the
 * TransitionScreenFragment from its provider and hands it to
 * TransitionIssueModule.Companion.provideIssueScreenState.
 */
package com.atlassian.android.jira.core.features.issue.transition.di;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransitionIssueModule_Companion_ProvideIssueScreenStateFactory implements Factory<IssueScreenState> {
  private final Provider<TransitionScreenFragment> fragmentProvider;

  public TransitionIssueModule_Companion_ProvideIssueScreenStateFactory(
      Provider<TransitionScreenFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IssueScreenState get() {
    // No caching happens in this factory: every get resolves the fragment again and calls the
    // module method again.
    return provideIssueScreenState(fragmentProvider.get());
  }

  public static TransitionIssueModule_Companion_ProvideIssueScreenStateFactory create(
      Provider<TransitionScreenFragment> fragmentProvider) {
    return new TransitionIssueModule_Companion_ProvideIssueScreenStateFactory(fragmentProvider);
  }

  public static IssueScreenState provideIssueScreenState(TransitionScreenFragment fragment) {
    // checkNotNullFromProvides turns a null return from the module into an immediate exception
    // instead of letting a null IssueScreenState be injected.
    return Preconditions.checkNotNullFromProvides(TransitionIssueModule.Companion.provideIssueScreenState(fragment));
  }
}
