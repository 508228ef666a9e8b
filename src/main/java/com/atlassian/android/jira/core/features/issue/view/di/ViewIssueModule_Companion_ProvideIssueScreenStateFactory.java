/*
 * Supplies the IssueScreenState binding by resolving the ViewIssueFragment provider on each get()
 * and passing the fragment to ViewIssueModule.Companion.provideIssueScreenState. The static
 * provideIssueScreenState() offers the same path to callers that already hold the fragment.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideIssueScreenStateFactory implements Factory<IssueScreenState> {
  private final Provider<ViewIssueFragment> fragmentProvider;

  public ViewIssueModule_Companion_ProvideIssueScreenStateFactory(
      Provider<ViewIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IssueScreenState get() {
    return provideIssueScreenState(fragmentProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideIssueScreenStateFactory create(
      Provider<ViewIssueFragment> fragmentProvider) {
    return new ViewIssueModule_Companion_ProvideIssueScreenStateFactory(fragmentProvider);
  }

  public static IssueScreenState provideIssueScreenState(ViewIssueFragment fragment) {
    // checkNotNullFromProvides turns a null screen state from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideIssueScreenState(fragment));
  }
}
