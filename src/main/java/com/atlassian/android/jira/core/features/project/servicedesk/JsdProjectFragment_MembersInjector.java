/*
 * Fills a JsdProjectFragment's dependencies after the fragment already exists. Two of them are
 * assigned straight into fields, while the ViewModelProvider.Factory is passed to the fragment's
 * own inject method. injectMembers reads each provider once per call and applies the values in a
 * fixed order: the up-navigation manager, then the error delegate, then the factory. Each static
 * inject method can also be called alone to set just that one dependency.
 */
package com.atlassian.android.jira.core.features.project.servicedesk;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsdProjectFragment_MembersInjector implements MembersInjector<JsdProjectFragment> {
  private final Provider<UpNavigationManager> upNavigationManagerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public JsdProjectFragment_MembersInjector(
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.upNavigationManagerProvider = upNavigationManagerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JsdProjectFragment> create(
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new JsdProjectFragment_MembersInjector(
        upNavigationManagerProvider, errorDelegateProvider, factoryProvider);
  }

  /**
   * The two fields are already assigned when inject runs; moving the injectInject call earlier
   * would change that for anything inject does.
   */
  @Override
  public void injectMembers(JsdProjectFragment instance) {
    injectUpNavigationManager(instance, upNavigationManagerProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
    injectInject(instance, factoryProvider.get());
  }

  /**
   * The annotation names the target field, which is assigned directly below, so that field must
   * stay non-private and visible from this package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment.upNavigationManager")
  public static void injectUpNavigationManager(
      JsdProjectFragment instance, UpNavigationManager upNavigationManager) {
    instance.upNavigationManager = upNavigationManager;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectFragment.errorDelegate")
  public static void injectErrorDelegate(
      JsdProjectFragment instance, ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  /**
   * Unlike the two field setters, this goes through a method, so what happens to the factory is
   * decided by the fragment's inject.
   */
  public static void injectInject(JsdProjectFragment instance, ViewModelProvider.Factory factory) {
    instance.inject(factory);
  }
}
