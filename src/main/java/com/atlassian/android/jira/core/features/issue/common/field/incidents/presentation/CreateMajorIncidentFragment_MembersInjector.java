/*
 * Fills the injected members of a CreateMajorIncidentFragment from two providers. injectMembers
 * takes one value from each provider per call. It sets errorDelegate by direct field assignment,
 * then passes the ViewModelProvider.Factory to the fragment's inject method. The static helpers
 * let either step run on its own.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateMajorIncidentFragment_MembersInjector implements MembersInjector<CreateMajorIncidentFragment> {
  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CreateMajorIncidentFragment_MembersInjector(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CreateMajorIncidentFragment> create(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CreateMajorIncidentFragment_MembersInjector(errorDelegateProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CreateMajorIncidentFragment instance) {
    // The error delegate is assigned before inject(factory) runs, so it is already set on the
    // fragment by the time inject is called.
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectInject(instance, factoryProvider.get());
  }

  public static void injectErrorDelegate(CreateMajorIncidentFragment instance,
      ErrorDelegate errorDelegate) {
    // This writes the field directly, so errorDelegate must stay visible from this package.
    instance.errorDelegate = errorDelegate;
  }

  public static void injectInject(CreateMajorIncidentFragment instance,
      ViewModelProvider.Factory factory) {
    instance.inject(factory);
  }
}
