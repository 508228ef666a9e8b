/*
 * Supplies the issue id for ApprovalGlanelFragment to Dagger as a Long, reading it from the
 * fragment through the module companion's provideIssueId.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.di;

import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalGlanelModule_Companion_ProvideIssueIdFactory implements Factory<Long> {
  private final Provider<ApprovalGlanelFragment> fragmentProvider;

  public ApprovalGlanelModule_Companion_ProvideIssueIdFactory(
      Provider<ApprovalGlanelFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // provideIssueId returns a primitive long, which is boxed to Long here to fit Factory<Long>.
    return provideIssueId(fragmentProvider.get());
  }

  public static ApprovalGlanelModule_Companion_ProvideIssueIdFactory create(
      Provider<ApprovalGlanelFragment> fragmentProvider) {
    return new ApprovalGlanelModule_Companion_ProvideIssueIdFactory(fragmentProvider);
  }

  /**
   * No null check is needed, unlike the other provide methods, because a primitive long can never
   * be null.
   */
  public static long provideIssueId(ApprovalGlanelFragment fragment) {
    return ApprovalGlanelModule.Companion.provideIssueId(fragment);
  }
}
