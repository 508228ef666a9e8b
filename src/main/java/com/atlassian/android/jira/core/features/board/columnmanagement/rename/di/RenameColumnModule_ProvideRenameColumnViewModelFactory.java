/*
 * Supplies a RenameColumnFragmentViewModel through RenameColumnModule, which needs both the
 * fragment and a ViewModelProvider.Factory. The class stores the two providers, resolves them
 * together inside get(), and delegates to provideRenameColumnViewModel, so the module decides how
 * the fragment and factory combine.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragment;
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameColumnModule_ProvideRenameColumnViewModelFactory
    implements Factory<RenameColumnFragmentViewModel> {
  private final Provider<RenameColumnFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public RenameColumnModule_ProvideRenameColumnViewModelFactory(
      Provider<RenameColumnFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RenameColumnFragmentViewModel get() {
    // Both providers are read again on each get(), the fragment first and then the view-model
    // factory, and neither result is cached here.
    return provideRenameColumnViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static RenameColumnModule_ProvideRenameColumnViewModelFactory create(
      Provider<RenameColumnFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new RenameColumnModule_ProvideRenameColumnViewModelFactory(fragmentProvider, factoryProvider);
  }

  /**
   * Delegates to the module singleton. checkNotNullFromProvides throws NullPointerException when
   * the module yields null, so this path never returns a null view model.
   */
  public static RenameColumnFragmentViewModel provideRenameColumnViewModel(
      RenameColumnFragment fragment, ViewModelProvider.Factory factory) {
    return Preconditions.checkNotNullFromProvides(RenameColumnModule.INSTANCE.provideRenameColumnViewModel(fragment, factory));
  }
}
