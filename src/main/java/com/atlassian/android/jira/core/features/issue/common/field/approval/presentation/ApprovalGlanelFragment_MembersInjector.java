/*
 * Gives an ApprovalGlanelFragment its ViewModelProvider.Factory after the fragment exists.
 * injectMembers takes a factory from the held Provider and passes it to the fragment's inject
 * method through the static injectInject.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalGlanelFragment_MembersInjector implements MembersInjector<ApprovalGlanelFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ApprovalGlanelFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ApprovalGlanelFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ApprovalGlanelFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ApprovalGlanelFragment instance) {
    // get() runs on every injection, so whether fragments share one factory depends on how the
    // provider is scoped, not on this class.
    injectInject(instance, factoryProvider.get());
  }

  public static void injectInject(ApprovalGlanelFragment instance,
      ViewModelProvider.Factory factory) {
    instance.inject(factory);
  }
}
