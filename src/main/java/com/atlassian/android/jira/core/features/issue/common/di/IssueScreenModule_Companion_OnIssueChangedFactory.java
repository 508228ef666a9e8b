/*
 * Supplies an OnIssueChanged by passing the ViewModelProvider from providerProvider to
 * IssueScreenModule.Companion.onIssueChanged. It returns whatever that method gives for the
 * provider current at call time.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.data.OnIssueChanged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueScreenModule_Companion_OnIssueChangedFactory implements Factory<OnIssueChanged> {
  private final Provider<ViewModelProvider> providerProvider;

  public IssueScreenModule_Companion_OnIssueChangedFactory(
      Provider<ViewModelProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  /**
   * Queries providerProvider on each call; no value is kept between calls.
   */
  @Override
  public OnIssueChanged get() {
    return onIssueChanged(providerProvider.get());
  }

  public static IssueScreenModule_Companion_OnIssueChangedFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new IssueScreenModule_Companion_OnIssueChangedFactory(providerProvider);
  }

  public static OnIssueChanged onIssueChanged(ViewModelProvider provider) {
    // NullPointerException is thrown if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(IssueScreenModule.Companion.onIssueChanged(provider));
  }
}
