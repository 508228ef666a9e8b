package com.atlassian.android.jira.core.features.project.presentation.create;


import javax.inject.Provider;

/**
 * Fragment factory where the delegate is passed at call time and the presenter factory comes from
 * a provider.
 */
public final class ProjectTemplateOnboardingFragment_Factory {
  private final Provider<ProjectTemplateOnboardingPresenter.Factory> presenterFactoryProvider;

  public ProjectTemplateOnboardingFragment_Factory(Provider<ProjectTemplateOnboardingPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public ProjectTemplateOnboardingFragment get(ProjectTemplateOnboardingDelegate delegate) {
    return newInstance(presenterFactoryProvider.get(), delegate);
  }

  public static ProjectTemplateOnboardingFragment_Factory create(Provider<ProjectTemplateOnboardingPresenter.Factory> presenterFactoryProvider) {
    return new ProjectTemplateOnboardingFragment_Factory(presenterFactoryProvider);
  }

  public static ProjectTemplateOnboardingFragment newInstance(ProjectTemplateOnboardingPresenter.Factory presenterFactory, ProjectTemplateOnboardingDelegate delegate) {
    return new ProjectTemplateOnboardingFragment(presenterFactory, delegate);
  }
}
