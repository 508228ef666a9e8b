package com.atlassian.android.jira.core.features.project.presentation.create;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the delegate factory to CreateProjectPresenter.Factory: the arguments come from the
 * caller, every other dependency from the delegate's providers.
 */
public final class CreateProjectPresenter_Factory_Impl implements CreateProjectPresenter.Factory {
  private final CreateProjectPresenter_Factory delegateFactory;

  CreateProjectPresenter_Factory_Impl(CreateProjectPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateProjectPresenter create(boolean forcedOnboarding) {
    return delegateFactory.get(forcedOnboarding);
  }

  public static Provider<CreateProjectPresenter.Factory> create(CreateProjectPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new CreateProjectPresenter_Factory_Impl(delegateFactory));
  }
}
