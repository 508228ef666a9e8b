/*
 * Exposes the ViewModel that RenameColumnModule builds from a RenameColumnFragment, as a Dagger
 * factory typed to the base ViewModel class. get() reads the fragment from its provider and
 * delegates to bindCreateColumnViewModel.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.di;

import androidx.lifecycle.ViewModel;

import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameColumnModule_BindCreateColumnViewModelFactory
    implements Factory<ViewModel> {
  private final Provider<RenameColumnFragment> fragmentProvider;

  public RenameColumnModule_BindCreateColumnViewModelFactory(
      Provider<RenameColumnFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewModel get() {
    return bindCreateColumnViewModel(fragmentProvider.get());
  }

  public static RenameColumnModule_BindCreateColumnViewModelFactory create(
      Provider<RenameColumnFragment> fragmentProvider) {
    return new RenameColumnModule_BindCreateColumnViewModelFactory(fragmentProvider);
  }

  /**
   * Calls the module's singleton INSTANCE and wraps the result in checkNotNullFromProvides. That
   * check throws NullPointerException if the module returns null, instead of passing null on to
   * code that consumes the binding.
   */
  public static ViewModel bindCreateColumnViewModel(RenameColumnFragment fragment) {
    return Preconditions.checkNotNullFromProvides(RenameColumnModule.INSTANCE.bindCreateColumnViewModel(fragment));
  }
}
