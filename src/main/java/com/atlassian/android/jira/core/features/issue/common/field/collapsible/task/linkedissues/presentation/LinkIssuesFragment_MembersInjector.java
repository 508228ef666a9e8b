/*
 * Fills the viewModelFactory and errorDelegate fields of an already constructed LinkIssuesFragment
 * instead of building the fragment. injectMembers takes one value from each provider and writes it
 * through the two static setters, first the view model factory, then the error delegate. Those
 * setters assign the fields directly, so the fields cannot be private to the fragment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkIssuesFragment_MembersInjector implements MembersInjector<LinkIssuesFragment> {
  /**
   * Source of the view model factory; it is asked for a value on every injection, not once at
   * construction.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  public LinkIssuesFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  public static MembersInjector<LinkIssuesFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new LinkIssuesFragment_MembersInjector(viewModelFactoryProvider, errorDelegateProvider);
  }

  /**
   * A fragment injected twice gets fresh provider results each time, which replace whatever the
   * fields held before.
   */
  @Override
  public void injectMembers(LinkIssuesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
  }

  /**
   * The annotation records which fragment field this setter targets; callers may use it alone to
   * set just that one field.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment.viewModelFactory")
  public static void injectViewModelFactory(LinkIssuesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the view model setter, this assigns the value exactly as passed, with no checks.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment.errorDelegate")
  public static void injectErrorDelegate(LinkIssuesFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }
}
