/*
 * Supplies MutableIssueScreenState for the create-issue graph. Each get() takes the
 * CreateIssueFragment from its provider and passes it to
 * CreateIssueModule.Companion.provideMutableIssueScreenState. This factory does no caching, so any
 * sharing of the state object between consumers comes from the module method or from scoping in
 * the component.
 */
package com.atlassian.android.jira.core.features.issue.create.di;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.MutableIssueScreenState;
import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateIssueModule_Companion_ProvideMutableIssueScreenStateFactory implements Factory<MutableIssueScreenState> {
  private final Provider<CreateIssueFragment> fragmentProvider;

  public CreateIssueModule_Companion_ProvideMutableIssueScreenStateFactory(
      Provider<CreateIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MutableIssueScreenState get() {
    return provideMutableIssueScreenState(fragmentProvider.get());
  }

  public static CreateIssueModule_Companion_ProvideMutableIssueScreenStateFactory create(
      Provider<CreateIssueFragment> fragmentProvider) {
    return new CreateIssueModule_Companion_ProvideMutableIssueScreenStateFactory(fragmentProvider);
  }

  public static MutableIssueScreenState provideMutableIssueScreenState(
      CreateIssueFragment fragment) {
    // Fails fast with an exception if the module method yields null.
    return Preconditions.checkNotNullFromProvides(CreateIssueModule.Companion.provideMutableIssueScreenState(fragment));
  }
}
