/*
 * Fills seven injected fields of a BacklogFragment from providers held since construction.
 * injectMembers first sets the message and error delegates through BaseFragment_MembersInjector,
 * then writes the fragment's own fields through the static inject methods below, one per field.
 * Six fields receive a value pulled from their provider at injection time, while presenterProvider
 * receives the provider itself, so the fragment can ask it for a presenter later. The static
 * setters also let a caller set any single field without building the injector.
 */
package com.atlassian.android.jira.core.features.backlog.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController;
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BacklogFragment_MembersInjector implements MembersInjector<BacklogFragment> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<IssueSearchViewModel> issueSearchViewModelProvider;

  /**
   * Typed by the BacklogCompletedSprintInterface interface rather than a concrete view model, so
   * whatever binding supplies that interface decides the class the fragment gets.
   */
  private final Provider<BacklogCompletedSprintInterface> completeSprintViewModelProvider;

  /**
   * Unlike the other providers, this one is never asked for a value here; it is stored whole in
   * the fragment.
   */
  private final Provider<BacklogPresenter> presenterProvider;

  private final Provider<PvsNavController> pvsNavControllerProvider;

  public BacklogFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IssueSearchViewModel> issueSearchViewModelProvider,
      Provider<BacklogCompletedSprintInterface> completeSprintViewModelProvider,
      Provider<BacklogPresenter> presenterProvider,
      Provider<PvsNavController> pvsNavControllerProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.issueSearchViewModelProvider = issueSearchViewModelProvider;
    this.completeSprintViewModelProvider = completeSprintViewModelProvider;
    this.presenterProvider = presenterProvider;
    this.pvsNavControllerProvider = pvsNavControllerProvider;
  }

  public static MembersInjector<BacklogFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<IssueSearchViewModel> issueSearchViewModelProvider,
      Provider<BacklogCompletedSprintInterface> completeSprintViewModelProvider,
      Provider<BacklogPresenter> presenterProvider,
      Provider<PvsNavController> pvsNavControllerProvider) {
    return new BacklogFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, fragmentInjectorProvider, issueSearchViewModelProvider, completeSprintViewModelProvider, presenterProvider, pvsNavControllerProvider);
  }

  @Override
  public void injectMembers(BacklogFragment instance) {
    // The inherited delegates are set before the fragment's own fields, and each provider except
    // presenterProvider has get() called exactly once per injection.
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectIssueSearchViewModel(instance, issueSearchViewModelProvider.get());
    injectCompleteSprintViewModel(instance, completeSprintViewModelProvider.get());
    // Passes presenterProvider itself, not presenterProvider.get(), so no BacklogPresenter is
    // built during injection; one is only created when the fragment calls get() on it.
    injectPresenterProvider(instance, presenterProvider);
    injectPvsNavController(instance, pvsNavControllerProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact field each static setter writes, written as package,
   * class and field joined by dots.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment.fragmentInjector")
  public static void injectFragmentInjector(BacklogFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment.issueSearchViewModel")
  public static void injectIssueSearchViewModel(BacklogFragment instance,
      IssueSearchViewModel issueSearchViewModel) {
    instance.issueSearchViewModel = issueSearchViewModel;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment.completeSprintViewModel")
  public static void injectCompleteSprintViewModel(BacklogFragment instance,
      BacklogCompletedSprintInterface completeSprintViewModel) {
    instance.completeSprintViewModel = completeSprintViewModel;
  }

  /**
   * Stores the Provider rather than a BacklogPresenter; each later get() on it may or may not
   * return a new presenter, depending on the binding behind it.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment.presenterProvider")
  public static void injectPresenterProvider(BacklogFragment instance,
      Provider<BacklogPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.backlog.presentation.BacklogFragment.pvsNavController")
  public static void injectPvsNavController(BacklogFragment instance,
      PvsNavController pvsNavController) {
    instance.pvsNavController = pvsNavController;
  }
}
