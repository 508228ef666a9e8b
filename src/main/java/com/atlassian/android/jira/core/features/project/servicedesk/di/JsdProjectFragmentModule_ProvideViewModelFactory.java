/*
 * Exposes a JsdProjectViewModel under the general ViewModel type by taking one from its provider
 * on each get and passing it through JsdProjectFragmentModule's provideViewModel.
 */
package com.atlassian.android.jira.core.features.project.servicedesk.di;

import androidx.lifecycle.ViewModel;

import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsdProjectFragmentModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final Provider<JsdProjectViewModel> instanceProvider;

  public JsdProjectFragmentModule_ProvideViewModelFactory(
      Provider<JsdProjectViewModel> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(instanceProvider.get());
  }

  public static JsdProjectFragmentModule_ProvideViewModelFactory create(
      Provider<JsdProjectViewModel> instanceProvider) {
    return new JsdProjectFragmentModule_ProvideViewModelFactory(instanceProvider);
  }

  public static ViewModel provideViewModel(JsdProjectViewModel instance) {
    // A null from the module triggers an exception from checkNotNullFromProvides here, so a
    // ViewModel consumer never receives null from this binding.
    return Preconditions.checkNotNullFromProvides(JsdProjectFragmentModule.INSTANCE.provideViewModel(instance));
  }
}
