package com.atlassian.android.jira.core.features.project.presentation.create;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProjectTemplateOnboardingFragment_Factory_Impl implements ProjectTemplateOnboardingFragment.Factory {
  private final ProjectTemplateOnboardingFragment_Factory delegateFactory;

  ProjectTemplateOnboardingFragment_Factory_Impl(
      ProjectTemplateOnboardingFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProjectTemplateOnboardingFragment create(ProjectTemplateOnboardingDelegate delegate) {
    return delegateFactory.get(delegate);
  }

  public static Provider<ProjectTemplateOnboardingFragment.Factory> create(
      ProjectTemplateOnboardingFragment_Factory delegateFactory) {
    return InstanceFactory.create(new ProjectTemplateOnboardingFragment_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProjectTemplateOnboardingFragment.Factory> createFactoryProvider(
      ProjectTemplateOnboardingFragment_Factory delegateFactory) {
    return InstanceFactory.create(new ProjectTemplateOnboardingFragment_Factory_Impl(delegateFactory));
  }
}
