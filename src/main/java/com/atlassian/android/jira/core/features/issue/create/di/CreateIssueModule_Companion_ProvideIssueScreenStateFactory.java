/*
 * Provides IssueScreenState for the create-issue screen by forwarding the bound
 * CreateIssueFragment to CreateIssueModule.Companion.provideIssueScreenState at each get(). A
 * separate factory supplies MutableIssueScreenState from the same fragment. Whether both return
 * the same object is decided in the module, not here.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIssueModule_Companion_ProvideIssueScreenStateFactory implements Factory<IssueScreenState> {
  private final Provider<CreateIssueFragment> fragmentProvider;

  public CreateIssueModule_Companion_ProvideIssueScreenStateFactory(
      Provider<CreateIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IssueScreenState get() {
    return provideIssueScreenState(fragmentProvider.get());
  }

  public static CreateIssueModule_Companion_ProvideIssueScreenStateFactory create(
      Provider<CreateIssueFragment> fragmentProvider) {
    return new CreateIssueModule_Companion_ProvideIssueScreenStateFactory(fragmentProvider);
  }

  public static IssueScreenState provideIssueScreenState(CreateIssueFragment fragment) {
    // A null from the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(CreateIssueModule.Companion.provideIssueScreenState(fragment));
  }
}
