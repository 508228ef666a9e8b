package com.atlassian.android.jira.core.features.project.presentation.create;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the delegate factory to CreateProjectFragment.Factory: the arguments come from the
 * caller, every other dependency from the delegate's providers.
 */
public final class CreateProjectFragment_Factory_Impl implements CreateProjectFragment.Factory {
  private final CreateProjectFragment_Factory delegateFactory;

  CreateProjectFragment_Factory_Impl(CreateProjectFragment_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateProjectFragment create(CreateProjectDelegate delegate) {
    return delegateFactory.get(delegate);
  }

  public static Provider<CreateProjectFragment.Factory> create(CreateProjectFragment_Factory delegateFactory) {
    return InstanceFactory.create(new CreateProjectFragment_Factory_Impl(delegateFactory));
  }
}
