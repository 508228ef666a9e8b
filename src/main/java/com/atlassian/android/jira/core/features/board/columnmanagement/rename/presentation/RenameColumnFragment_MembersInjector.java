/*
 * Fills the fragmentViewModel and callback fields of a RenameColumnFragment that already exists.
 * injectMembers pulls one value from each Provider and hands it to the matching static setter,
 * which writes the field directly. Both fields must therefore be visible from this package. The
 * fragment's own code sees them only after injection has run.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameColumnFragment_MembersInjector implements MembersInjector<RenameColumnFragment> {
  private final Provider<RenameColumnFragmentViewModel> fragmentViewModelProvider;

  private final Provider<RenameColumnFragment.Callback> callbackProvider;

  public RenameColumnFragment_MembersInjector(
      Provider<RenameColumnFragmentViewModel> fragmentViewModelProvider,
      Provider<RenameColumnFragment.Callback> callbackProvider) {
    this.fragmentViewModelProvider = fragmentViewModelProvider;
    this.callbackProvider = callbackProvider;
  }

  public static MembersInjector<RenameColumnFragment> create(
      Provider<RenameColumnFragmentViewModel> fragmentViewModelProvider,
      Provider<RenameColumnFragment.Callback> callbackProvider) {
    return new RenameColumnFragment_MembersInjector(fragmentViewModelProvider, callbackProvider);
  }

  @Override
  public void injectMembers(RenameColumnFragment instance) {
    // The view model is set before the callback, and each call fetches values from the providers
    // again, so injecting the same fragment twice may replace both fields.
    injectFragmentViewModel(instance, fragmentViewModelProvider.get());
    injectCallback(instance, callbackProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment.fragmentViewModel")
  public static void injectFragmentViewModel(RenameColumnFragment instance,
      RenameColumnFragmentViewModel fragmentViewModel) {
    instance.fragmentViewModel = fragmentViewModel;
  }

  /**
   * The annotation string names the field this setter writes. The setter can also be called on its
   * own with any callback, bypassing the provider.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment.callback")
  public static void injectCallback(RenameColumnFragment instance,
      RenameColumnFragment.Callback callback) {
    instance.callback = callback;
  }
}
