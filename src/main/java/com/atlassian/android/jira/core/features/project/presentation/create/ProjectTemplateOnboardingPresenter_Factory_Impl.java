/*
 * Adapts ProjectTemplateOnboardingPresenter_Factory to the
 * ProjectTemplateOnboardingPresenter.Factory interface. Callers pass only the runtime values, and
 * the delegate supplies the injected dependencies. The static create wraps a single adapter in an
 * InstanceFactory, so every get on the returned Provider hands back that same adapter.
 */
package com.atlassian.android.jira.core.features.project.presentation.create;

import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.OnboardingPageContent;
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class ProjectTemplateOnboardingPresenter_Factory_Impl implements ProjectTemplateOnboardingPresenter.Factory {
  private final ProjectTemplateOnboardingPresenter_Factory delegateFactory;

  ProjectTemplateOnboardingPresenter_Factory_Impl(
      ProjectTemplateOnboardingPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProjectTemplateOnboardingPresenter create(long id,
      List<OnboardingPageContent> pageContents, ProjectTemplate template) {
    // Forwards the three arguments unchanged and in the same order to the delegate's get, which
    // builds the presenter.
    return delegateFactory.get(id, pageContents, template);
  }

  public static Provider<ProjectTemplateOnboardingPresenter.Factory> create(
      ProjectTemplateOnboardingPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new ProjectTemplateOnboardingPresenter_Factory_Impl(delegateFactory));
  }
}
