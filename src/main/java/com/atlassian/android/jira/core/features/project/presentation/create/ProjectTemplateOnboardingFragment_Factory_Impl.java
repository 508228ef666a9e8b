package com.atlassian.android.jira.core.features.project.presentation.create;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the delegate factory to ProjectTemplateOnboardingFragment.Factory: the arguments come
 * from the caller, every other dependency from the delegate's providers.
 */
public final class ProjectTemplateOnboardingFragment_Factory_Impl implements ProjectTemplateOnboardingFragment.Factory {
  private final ProjectTemplateOnboardingFragment_Factory delegateFactory;

  ProjectTemplateOnboardingFragment_Factory_Impl(ProjectTemplateOnboardingFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProjectTemplateOnboardingFragment create(ProjectTemplateOnboardingDelegate delegate) {
    return delegateFactory.get(delegate);
  }

  public static Provider<ProjectTemplateOnboardingFragment.Factory> create(ProjectTemplateOnboardingFragment_Factory delegateFactory) {
    return InstanceFactory.create(new ProjectTemplateOnboardingFragment_Factory_Impl(delegateFactory));
  }
}
