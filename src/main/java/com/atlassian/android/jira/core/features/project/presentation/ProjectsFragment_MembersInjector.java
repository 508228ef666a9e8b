/*
 * Injects a ProjectsFragment by first filling the members it inherits from its base fragment and
 * then its own five members. injectMembers reads six of the seven providers once per call and
 * stores their values. It stores the ProjectsPresenter provider itself, so the fragment can ask
 * for presenters later. The static inject methods write fields directly, so those fields must be
 * visible outside the fragment class.
 */
package com.atlassian.android.jira.core.features.project.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig;
import com.atlassian.android.jira.core.features.project.presentation.create.CreateProjectFragment;
import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectsFragment_MembersInjector implements MembersInjector<ProjectsFragment> {
  /**
   * The message and error delegates fill fields that the fragment inherits from its base fragment,
   * not fields declared in ProjectsFragment.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ProjectNavigationViewModel> projectNavigationViewModelProvider;

  private final Provider<JsdRebrandConfig> jsdRebrandConfigProvider;

  private final Provider<ProjectsView.Factory> projectsViewFactoryProvider;

  /**
   * This provider is handed to the fragment itself rather than resolved here.
   */
  private final Provider<ProjectsPresenter> presenterProvider;

  private final Provider<CreateProjectFragment.Factory> createProjectFragmentFactoryProvider;

  /**
   * All seven providers are held, including the presenter provider whose value is never resolved
   * during injection.
   */
  public ProjectsFragment_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ProjectNavigationViewModel> projectNavigationViewModelProvider,
      Provider<JsdRebrandConfig> jsdRebrandConfigProvider,
      Provider<ProjectsView.Factory> projectsViewFactoryProvider,
      Provider<ProjectsPresenter> presenterProvider,
      Provider<CreateProjectFragment.Factory> createProjectFragmentFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.projectNavigationViewModelProvider = projectNavigationViewModelProvider;
    this.jsdRebrandConfigProvider = jsdRebrandConfigProvider;
    this.projectsViewFactoryProvider = projectsViewFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.createProjectFragmentFactoryProvider = createProjectFragmentFactoryProvider;
  }

  /**
   * A component calls this once and reuses the injector for every ProjectsFragment it injects.
   */
  public static MembersInjector<ProjectsFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ProjectNavigationViewModel> projectNavigationViewModelProvider,
      Provider<JsdRebrandConfig> jsdRebrandConfigProvider,
      Provider<ProjectsView.Factory> projectsViewFactoryProvider,
      Provider<ProjectsPresenter> presenterProvider,
      Provider<CreateProjectFragment.Factory> createProjectFragmentFactoryProvider) {
    return new ProjectsFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, projectNavigationViewModelProvider, jsdRebrandConfigProvider, projectsViewFactoryProvider, presenterProvider, createProjectFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(ProjectsFragment instance) {
    // Inherited members come first, matching the JSR-330 rule that supertype members are injected
    // before subtype members. That way the base-class delegates are set before any of
    // ProjectsFragment's own fields.
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // The navigation view model is injected as a plain object, so its scope is whatever the
    // component binds for ProjectNavigationViewModel.
    injectProjectNavigationViewModel(instance, projectNavigationViewModelProvider.get());
    injectJsdRebrandConfig(instance, jsdRebrandConfigProvider.get());
    injectProjectsViewFactory(instance, projectsViewFactoryProvider.get());
    // Each presenterProvider.get() the fragment makes may return a new ProjectsPresenter unless
    // that binding is scoped. This lets the fragment create presenters later, for example when its
    // view is recreated, instead of keeping a single one.
    injectPresenterProvider(instance, presenterProvider);
    injectCreateProjectFragmentFactory(instance, createProjectFragmentFactoryProvider.get());
  }

  /**
   * The annotation string must match the field's fully qualified name, or the field will not be
   * linked to this method.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment.projectNavigationViewModel")
  public static void injectProjectNavigationViewModel(ProjectsFragment instance,
      ProjectNavigationViewModel projectNavigationViewModel) {
    instance.projectNavigationViewModel = projectNavigationViewModel;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment.jsdRebrandConfig")
  public static void injectJsdRebrandConfig(ProjectsFragment instance,
      JsdRebrandConfig jsdRebrandConfig) {
    // The same JsdRebrandConfig type also feeds PhoneProjectTabPresenter, so both receive whatever
    // the component binds for it.
    instance.jsdRebrandConfig = jsdRebrandConfig;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment.projectsViewFactory")
  public static void injectProjectsViewFactory(ProjectsFragment instance,
      ProjectsView.Factory projectsViewFactory) {
    // The fragment stores a factory and builds its ProjectsView with it, rather than receiving a
    // finished view.
    instance.projectsViewFactory = projectsViewFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment.presenterProvider")
  public static void injectPresenterProvider(ProjectsFragment instance,
      Provider<ProjectsPresenter> presenterProvider) {
    // The argument is a Provider, not a presenter, so nothing is created when this assignment
    // runs.
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment.createProjectFragmentFactory")
  public static void injectCreateProjectFragmentFactory(ProjectsFragment instance,
      CreateProjectFragment.Factory createProjectFragmentFactory) {
    // CreateProjectFragment instances are built from this factory when the fragment needs one, not
    // created during injection.
    instance.createProjectFragmentFactory = createProjectFragmentFactory;
  }
}
