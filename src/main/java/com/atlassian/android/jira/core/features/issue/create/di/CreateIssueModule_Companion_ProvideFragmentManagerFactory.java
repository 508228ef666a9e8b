/*
 * Gives the create-issue graph a FragmentManager by handing the bound CreateIssueFragment to
 * CreateIssueModule.Companion.provideFragmentManager on every get(). The choice of manager is made
 * in that module method, and this class only forwards the fragment and checks the result.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIssueModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<CreateIssueFragment> fragmentProvider;

  public CreateIssueModule_Companion_ProvideFragmentManagerFactory(
      Provider<CreateIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(fragmentProvider.get());
  }

  public static CreateIssueModule_Companion_ProvideFragmentManagerFactory create(
      Provider<CreateIssueFragment> fragmentProvider) {
    return new CreateIssueModule_Companion_ProvideFragmentManagerFactory(fragmentProvider);
  }

  public static FragmentManager provideFragmentManager(CreateIssueFragment fragment) {
    // checkNotNullFromProvides turns a null from the module into an immediate exception instead of
    // passing it on to injected code.
    return Preconditions.checkNotNullFromProvides(CreateIssueModule.Companion.provideFragmentManager(fragment));
  }
}
