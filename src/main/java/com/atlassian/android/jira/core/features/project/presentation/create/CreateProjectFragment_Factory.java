package com.atlassian.android.jira.core.features.project.presentation.create;


import javax.inject.Provider;

/**
 * Fragment factory where the delegate is passed at call time and the two factories come from
 * providers.
 */
public final class CreateProjectFragment_Factory {
  private final Provider<CreateProjectPresenter.Factory> presenterFactoryProvider;

  private final Provider<ProjectTemplateOnboardingFragment.Factory> onboardingFragmentFactoryProvider;

  public CreateProjectFragment_Factory(Provider<CreateProjectPresenter.Factory> presenterFactoryProvider, Provider<ProjectTemplateOnboardingFragment.Factory> onboardingFragmentFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.onboardingFragmentFactoryProvider = onboardingFragmentFactoryProvider;
  }

  public CreateProjectFragment get(CreateProjectDelegate delegate) {
    return newInstance(presenterFactoryProvider.get(), onboardingFragmentFactoryProvider.get(), delegate);
  }

  public static CreateProjectFragment_Factory create(Provider<CreateProjectPresenter.Factory> presenterFactoryProvider, Provider<ProjectTemplateOnboardingFragment.Factory> onboardingFragmentFactoryProvider) {
    return new CreateProjectFragment_Factory(presenterFactoryProvider, onboardingFragmentFactoryProvider);
  }

  public static CreateProjectFragment newInstance(CreateProjectPresenter.Factory presenterFactory, ProjectTemplateOnboardingFragment.Factory onboardingFragmentFactory, CreateProjectDelegate delegate) {
    return new CreateProjectFragment(presenterFactory, onboardingFragmentFactory, delegate);
  }
}
