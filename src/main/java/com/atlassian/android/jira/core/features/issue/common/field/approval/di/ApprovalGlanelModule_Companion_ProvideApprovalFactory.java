/*
 * Supplies the Approval shown by ApprovalGlanelFragment to Dagger. get fetches the fragment from
 * its provider and passes it to the static provideApproval, which asks the module companion for
 * the approval and checks the result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.di;

import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval;
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApprovalGlanelModule_Companion_ProvideApprovalFactory implements Factory<Approval> {
  private final Provider<ApprovalGlanelFragment> fragmentProvider;

  public ApprovalGlanelModule_Companion_ProvideApprovalFactory(
      Provider<ApprovalGlanelFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Approval get() {
    // The approval is read from the fragment on each call, so this factory holds no copy of it
    // between calls.
    return provideApproval(fragmentProvider.get());
  }

  public static ApprovalGlanelModule_Companion_ProvideApprovalFactory create(
      Provider<ApprovalGlanelFragment> fragmentProvider) {
    return new ApprovalGlanelModule_Companion_ProvideApprovalFactory(fragmentProvider);
  }

  public static Approval provideApproval(ApprovalGlanelFragment fragment) {
    // A null approval from the companion method throws a NullPointerException here instead of
    // being injected as null.
    return Preconditions.checkNotNullFromProvides(ApprovalGlanelModule.Companion.provideApproval(fragment));
  }
}
