/*
 * Supplies a FragmentManager by resolving the ViewIssueFragment provider on each get() and passing
 * that fragment to ViewIssueModule.Companion.provideFragmentManager. The static
 * provideFragmentManager() can be called directly with a fragment already in hand.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<ViewIssueFragment> fragmentProvider;

  public ViewIssueModule_Companion_ProvideFragmentManagerFactory(
      Provider<ViewIssueFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(fragmentProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideFragmentManagerFactory create(
      Provider<ViewIssueFragment> fragmentProvider) {
    return new ViewIssueModule_Companion_ProvideFragmentManagerFactory(fragmentProvider);
  }

  public static FragmentManager provideFragmentManager(ViewIssueFragment fragment) {
    // The module's result is checked for null, so a missing manager raises a NullPointerException
    // here instead of later at a call site.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideFragmentManager(fragment));
  }
}
