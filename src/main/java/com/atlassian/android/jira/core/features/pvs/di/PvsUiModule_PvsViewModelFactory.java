/*
 * Exposes PvsViewModel under the plain ViewModel type by running each provided PvsViewModel
 * through the PvsUiModule.pvsViewModel binding method.
 */
package com.atlassian.android.jira.core.features.pvs.di;

import androidx.lifecycle.ViewModel;

import com.atlassian.android.jira.core.features.pvs.ui.PvsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PvsUiModule_PvsViewModelFactory implements Factory<ViewModel> {
  private final Provider<PvsViewModel> viewModelProvider;

  public PvsUiModule_PvsViewModelFactory(Provider<PvsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return pvsViewModel(viewModelProvider.get());
  }

  public static PvsUiModule_PvsViewModelFactory create(Provider<PvsViewModel> viewModelProvider) {
    return new PvsUiModule_PvsViewModelFactory(viewModelProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
   * returns null, so get never yields null.
   */
  public static ViewModel pvsViewModel(PvsViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(PvsUiModule.INSTANCE.pvsViewModel(viewModel));
  }
}
