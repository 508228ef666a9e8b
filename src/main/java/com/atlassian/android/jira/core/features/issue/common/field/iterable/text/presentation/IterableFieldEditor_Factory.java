/*
 * Builds IterableFieldEditor objects for Dagger from two providers, an error delegate and a
 * presenter factory. create() wraps the providers, get() resolves both and passes them to
 * newInstance(), which calls the constructor directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IterableFieldEditor_Factory implements Factory<IterableFieldEditor> {
  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<IterableFieldPresenter.Factory> presenterFactoryProvider;

  public IterableFieldEditor_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<IterableFieldPresenter.Factory> presenterFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public IterableFieldEditor get() {
    // Both providers are resolved anew on each get(), in constructor-argument order: error
    // delegate first, then presenter factory.
    return newInstance(errorDelegateProvider.get(), presenterFactoryProvider.get());
  }

  public static IterableFieldEditor_Factory create(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<IterableFieldPresenter.Factory> presenterFactoryProvider) {
    return new IterableFieldEditor_Factory(errorDelegateProvider, presenterFactoryProvider);
  }

  /**
   * Static entry point that bypasses the providers, so a caller that already holds both
   * dependencies can build an editor directly.
   */
  public static IterableFieldEditor newInstance(ErrorDelegate errorDelegate,
      IterableFieldPresenter.Factory presenterFactory) {
    return new IterableFieldEditor(errorDelegate, presenterFactory);
  }
}
